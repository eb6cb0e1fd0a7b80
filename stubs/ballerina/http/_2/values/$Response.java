// Stand-in for the HTTP library module's Response object (no registry serves the library modules).
package ballerina.http._2.values;

import ballerina.data_0046jsondata._1.JsonValues;
import ballerina.http._2.types.object_types.Response;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.XmlItem;
import io.ballerina.runtime.internal.values.XmlText;
import io.ballerina.runtime.internal.values.XmlValue;

import java.io.StringReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * An HTTP response as received by a client: status code, headers (names compared
 * without case) and the body bytes, with methods to read the payload as json, xml or text.
 * Fields: statusCode.
 */
public class $Response extends AbstractObjectValue implements BObject {
    private final long statusCode;
    private final Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final byte[] body;

    public $Response(Type type, long statusCode, Map<String, List<String>> headers, byte[] body) {
        super(type);
        this.statusCode = statusCode;
        headers.forEach((k, v) -> this.headers.put(k, new ArrayList<>(v)));
        this.body = body == null ? new byte[0] : body;
    }

    public static $Response of(long statusCode, Map<String, List<String>> headers, byte[] body) {
        return new $Response(Response.get(), statusCode, headers, body);
    }

    public long statusCode() {
        return statusCode;
    }

    public String header(String name) {
        List<String> v = headers.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    public Map<String, List<String>> headers() {
        return headers;
    }

    /** The body as text, in the charset the Content-Type names (UTF-8 if none). */
    public String text() {
        Charset cs = StandardCharsets.UTF_8;
        String ct = header("Content-Type");
        if (ct != null) {
            for (String part : ct.split(";")) {
                String p = part.trim();
                if (p.toLowerCase(Locale.ROOT).startsWith("charset=")) {
                    try {
                        cs = Charset.forName(p.substring(8).replace("\"", "").trim());
                    } catch (RuntimeException ignored) {
                        // an unknown charset: keep UTF-8
                    }
                }
            }
        }
        return new String(body, cs);
    }

    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        switch (funcName) {
            case "getJsonPayload":
                try {
                    return JsonValues.parse(text());
                } catch (JsonValues.ConversionException e) {
                    return HttpErrors.error("PayloadBindingError", "response payload is not JSON: " + e.getMessage());
                }
            case "getXmlPayload":
                try {
                    return xml(text());
                } catch (XMLStreamException e) {
                    return HttpErrors.error("PayloadBindingError", "response payload is not XML: " + e.getMessage());
                }
            case "getTextPayload":
                return StringUtils.fromString(text());
            case "getHeader": {
                String name = $Client.str(args[0]);
                String v = header(name);
                return v == null ? HttpErrors.error("HeaderNotFoundError", "Http header does not exist: " + name)
                        : StringUtils.fromString(v);
            }
            case "getContentType": {
                String ct = header("Content-Type");
                return StringUtils.fromString(ct == null ? "" : ct);
            }
            default:
                // Any method other than these five panics here, whereas the library's Response
                // also offers others, such as getBinaryPayload and setPayload.
                throw new ErrorValue(StringUtils.fromString("No such method: " + funcName));
        }
    }

    /**
     * The document's root element as an xml value (namespace declarations kept as xmlns attributes,
     * comments and processing instructions left out); a DTD is skipped unread (nothing fetched or declared),
     * so a reference to an entity it declares is an error.
     */
    static XmlItem xml(String text) throws XMLStreamException {
        XMLInputFactory factory = XMLInputFactory.newFactory();
        factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        factory.setProperty(XMLInputFactory.IS_COALESCING, true);
        XMLStreamReader reader = factory.createXMLStreamReader(new StringReader(text));
        while (reader.next() != XMLStreamConstants.START_ELEMENT) {
            if (reader.getEventType() == XMLStreamConstants.END_DOCUMENT) {
                throw new XMLStreamException("no root element");
            }
        }
        XmlItem root = element(reader);
        while (reader.hasNext()) {
            reader.next(); // the parser reports anything after the root element that is not allowed
        }
        return root;
    }

    private static XmlItem element(XMLStreamReader reader) throws XMLStreamException {
        String name = qualified(reader.getPrefix(), reader.getLocalName());
        Map<String, String> attributes = new LinkedHashMap<>();
        for (int i = 0; i < reader.getNamespaceCount(); i++) {
            String prefix = reader.getNamespacePrefix(i);
            attributes.put(prefix == null || prefix.isEmpty() ? "xmlns" : "xmlns:" + prefix, reader.getNamespaceURI(i));
        }
        for (int i = 0; i < reader.getAttributeCount(); i++) {
            attributes.put(qualified(reader.getAttributePrefix(i), reader.getAttributeLocalName(i)),
                    reader.getAttributeValue(i));
        }
        List<XmlValue> children = new ArrayList<>();
        StringBuilder pending = new StringBuilder();
        while (true) {
            int event = reader.next();
            if (event == XMLStreamConstants.CHARACTERS || event == XMLStreamConstants.CDATA
                    || event == XMLStreamConstants.SPACE) {
                pending.append(reader.getText());
                continue;
            }
            if (event != XMLStreamConstants.START_ELEMENT && event != XMLStreamConstants.END_ELEMENT) {
                continue;
            }
            if (pending.length() > 0) {
                children.add(new XmlText(pending.toString()));
                pending.setLength(0);
            }
            if (event == XMLStreamConstants.END_ELEMENT) {
                return new XmlItem(name, attributes, children);
            }
            children.add(element(reader));
        }
    }

    private static String qualified(String prefix, String local) {
        return prefix == null || prefix.isEmpty() ? local : prefix + ":" + local;
    }

    static ArrayValueImpl strings(List<String> items) {
        List<Object> out = new ArrayList<>();
        for (String s : items) {
            out.add(StringUtils.fromString(s));
        }
        return ArrayValueImpl.of(new BArrayType(PredefinedTypes.TYPE_STRING), out);
    }

    @Override
    public Object get(BString fieldName) {
        switch (fieldName.getValue()) {
            case "statusCode":
                return statusCode;
            default:
                // Only statusCode can be read in this stub, while the library's Response also has
                // public fields such as reasonPhrase and server.
                throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName.getValue()));
        }
    }

    @Override
    public void set(BString fieldName, Object value) {
        // Every field update panics here, while the library's Response lets code assign its public
        // fields, for example setting statusCode on a response.
        throw new ErrorValue(StringUtils.fromString("cannot update field '" + fieldName.getValue()
                + "' of a received response"));
    }

    /** The standard reason phrase of a status code. */
    public static String reason(long code) {
        switch ((int) code) {
            case 200: return "OK";
            case 201: return "Created";
            case 202: return "Accepted";
            case 204: return "No Content";
            case 301: return "Moved Permanently";
            case 302: return "Found";
            case 304: return "Not Modified";
            case 400: return "Bad Request";
            case 401: return "Unauthorized";
            case 403: return "Forbidden";
            case 404: return "Not Found";
            case 405: return "Method Not Allowed";
            case 409: return "Conflict";
            case 415: return "Unsupported Media Type";
            case 429: return "Too Many Requests";
            case 500: return "Internal Server Error";
            case 502: return "Bad Gateway";
            case 503: return "Service Unavailable";
            case 504: return "Gateway Timeout";
            default: return "";
        }
    }
}
