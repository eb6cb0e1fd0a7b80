package ballerina.ai._1;

import ballerina.ai.constants.strings.TypeKey;
import ballerina.ai.constants.strings.ContentKey;
import ballerina.ai.constants.strings.DocxFileExtension;
import ballerina.ai.constants.strings.HtmFileExtension;
import ballerina.ai.constants.strings.HtmlFileExtension;
import ballerina.ai.constants.strings.MarkdownFileExtension;
import ballerina.ai.constants.strings.PathKey;
import ballerina.ai.constants.strings.PdfFileExtension;
import ballerina.ai.constants.strings.PptxFileExtension;
import ballerina.ai.constants.strings.TextKey;
import ballerina.ai._1.constants.type_ref_types.Error;
import ballerina.ai._1.constants.type_ref_types.Metadata;
import ballerina.ai._1.constants.type_ref_types.TextDocument;
import ballerina.ai._1.identifiers.constants.EMPTY_STRING;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.MappingInitialValueEntry;
import io.ballerina.runtime.internal.values.TypedescValueImpl;
import io.ballerina.stdlib.ai.DocumentTextReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * Module functions of the data loader: the two query stages of TextDataLoader.load, the per-path
 * loader, file type detection and the readers that turn a file into a TextDocument.
 */
public class data_loaders {

    static final BString PATH = PathKey.value;
    static final BString FILE_NAME = StringUtils.fromString("fileName");
    static final BString MIME_TYPE = StringUtils.fromString("mimeType");
    static final BString FILE_SIZE = StringUtils.fromString("fileSize");

    static final BString MIME_PDF = StringUtils.fromString("application/pdf");
    static final BString MIME_DOCX = StringUtils.fromString(
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
    static final BString MIME_PPTX = StringUtils.fromString(
            "application/vnd.openxmlformats-officedocument.presentationml.presentation");
    static final BString MIME_MARKDOWN = StringUtils.fromString("text/markdown");
    static final BString MIME_HTML = StringUtils.fromString("text/html");

    private data_loaders() {
    }

    /**
     * Input stage of load: binds the frame's current element to the path variable.
     */
    public static Object $streamLambda$_0(Strand strand, MapValue frame) {
        // The element being loaded sits under the frame's value key; copying it to PATH lets the
        // select stage read it by name.
        Object path = ((MapValueImpl) frame).get(utils.$frame$value);
        ((MapValueImpl) frame).put(PATH, path);
        return frame;
    }

    /**
     * Select stage of load: loads the document for the bound path. A load error is returned as
     * is, which ends the query with that error.
     */
    public static Object $streamLambda$_1(Strand strand, MapValue frame) {
        // The cast expects each loaded element to be a string path.
        BString path = (BString) ((MapValueImpl) frame).get(PATH);
        Object document = loadDocument(strand, path);
        if (document instanceof BError) {
            return document;
        }
        ((MapValueImpl) frame).put(utils.$frame$value, document);
        return frame;
    }

    /**
     * Loads one file as a document, choosing the reader by the file extension.
     */
    public static Object loadDocument(Strand strand, BString path) {
        Object fileType = getFileType(strand, path);
        if (fileType == null) {
            // A path with no extension gives an empty name here, e.g. "notes" yields "Unsupported
            // file type: ''".
            return utils.createError(Error.get(), "Unsupported file type: '" + getFileExtension(strand, path).getValue()
                    + "' for file '" + path.getValue() + "'", null);
        }
        BString type = (BString) fileType;
        if (type.equals(PdfFileExtension.value)) {
            return readPdfNative(strand, path);
        }
        if (type.equals(DocxFileExtension.value)) {
            return readDocxNative(strand, path);
        }
        if (type.equals(PptxFileExtension.value)) {
            return readPptxNative(strand, path);
        }
        // Only md, html and htm reach this point, since getFileType admits nothing else.
        return readMarkupDocument(strand, path);
    }

    /**
     * The supported file type of the path (pdf, docx, pptx, md, html, htm), or nil.
     */
    public static Object getFileType(Strand strand, BString path) {
        BString extension = getFileExtension(strand, path);
        // A new extension added here also needs a branch in loadDocument, or it is read as markup.
        BString[] supported = new BString[]{PdfFileExtension.value, DocxFileExtension.value,
                PptxFileExtension.value, MarkdownFileExtension.value, HtmlFileExtension.value,
                HtmFileExtension.value};
        for (BString candidate : supported) {
            if (candidate.equals(extension)) {
                return candidate;
            }
        }
        return null;
    }

    /**
     * Lower-cased text after the last dot of the file name, or the empty string when there is none.
     */
    public static BString getFileExtension(Strand strand, BString path) {
        String value = path.getValue();
        // Both separators count, so C:\docs\Report.PDF gives the name "Report.PDF" and the
        // extension "pdf".
        int separator = Math.max(value.lastIndexOf('/'), value.lastIndexOf('\\'));
        String name = value.substring(separator + 1);
        int dot = name.lastIndexOf('.');
        // No dot or a trailing dot ("a.") gives empty; a leading dot counts, so ".md" gives "md".
        if (dot < 0 || dot == name.length() - 1) {
            return EMPTY_STRING.value;
        }
        // Locale.ROOT keeps the lowering the same under any default locale, such as one with a
        // dotless i.
        return StringUtils.fromString(name.substring(dot + 1).toLowerCase(Locale.ROOT));
    }

    public static Object readPdfNative(Strand strand, BString path) {
        return readDocument(path, "PDF file", MIME_PDF, () -> DocumentTextReader.readPdf(path.getValue()));
    }

    public static Object readDocxNative(Strand strand, BString path) {
        return readDocument(path, "DOCX file", MIME_DOCX, () -> DocumentTextReader.readDocx(path.getValue()));
    }

    public static Object readPptxNative(Strand strand, BString path) {
        return readDocument(path, "PPTX file", MIME_PPTX, () -> DocumentTextReader.readPptx(path.getValue()));
    }

    /**
     * Reads a Markdown or HTML file as is; the markup stays in the content so that the Markdown and
     * HTML chunkers can split on it.
     */
    public static Object readMarkupDocument(Strand strand, BString path) {
        BString fileType = getFileExtension(strand, path);
        // Every other extension that reaches here, html or htm, is labelled text/html.
        BString mimeType = fileType.equals(MarkdownFileExtension.value) ? MIME_MARKDOWN : MIME_HTML;
        return readDocument(path, "file", mimeType, () -> DocumentTextReader.readText(path.getValue()));
    }

    /**
     * The TextDocument of the text the reader gives, or an error naming the file when it cannot be read.
     */
    private static Object readDocument(BString path, String kind, BString mimeType, Callable<String> reader) {
        try {
            // Failures from the reader and from building the document, such as reading the file
            // size, both become an Error naming the file.
            return createTextDocument(path, reader.call(), mimeType);
        } catch (Exception e) {
            return utils.createError(Error.get(),
                    "Failed to read " + kind + " '" + path.getValue() + "': " + e.getMessage(), null);
        }
    }

    /**
     * TextDocument {type: "text", content, metadata: {fileName, mimeType, fileSize}}.
     */
    static MapValue createTextDocument(BString path, String content, BString mimeType) throws IOException {
        List<BMapInitialValueEntry> metadataEntries = new ArrayList<>();
        metadataEntries.add(new MappingInitialValueEntry.KeyValueEntry(FILE_NAME,
                StringUtils.fromString(DocumentTextReader.fileName(path.getValue()))));
        metadataEntries.add(new MappingInitialValueEntry.KeyValueEntry(MIME_TYPE, mimeType));
        metadataEntries.add(new MappingInitialValueEntry.KeyValueEntry(FILE_SIZE,
                new DecimalValue(Long.toString(DocumentTextReader.fileSize(path.getValue())))));
        // Metadata is built first because it is nested in the TextDocument below.
        Object metadata = new TypedescValueImpl(Metadata.get())
                .instantiate(metadataEntries.toArray(new BMapInitialValueEntry[0]));
        return (MapValue) new TypedescValueImpl(TextDocument.get()).instantiate(new BMapInitialValueEntry[]{
                new MappingInitialValueEntry.KeyValueEntry(TypeKey.value, TextKey.value),
                new MappingInitialValueEntry.KeyValueEntry(ContentKey.value, StringUtils.fromString(content)),
                new MappingInitialValueEntry.KeyValueEntry(utils.$key$metadata, metadata)});
    }
}
