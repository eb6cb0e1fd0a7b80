/*
 * Exercises the documents features end to end through the example host. A single @BeforeAll starts
 * the host, writes four sample files (Markdown, HTML, PDF, DOCX) into a shared temporary directory
 * and fetches the model service URL from ProvidersTest. Every test then reaches Ballerina code
 * through on, which runs a function on a host strand. Jobs are checked by their printed output,
 * while the chunkers, loader, vector store and knowledge base are checked by calling module
 * functions and object methods directly. Helpers at the end build records, arrays and stores, and
 * read back contents, metadata and ranked ids.
 */
package example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BListInitialValueEntry;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.MapValue;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The documents jobs (load, chunk, rag) through the example host, then the rules they rest on: the
 * chunking strategies and their size and overlap limits, the loader's error paths, the vector store's
 * metrics and metadata filters, and the knowledge base's chunker modes.
 */
class DocumentsTest {
    /**
     * Asked of every sample in ragJob; the PDF is the only sample about solar panels, and its
     * match is expected to rank first.
     */
    static final String SOLAR_QUESTION = "How do solar panels turn sunlight into electricity?";

    /**
     * Static so one directory serves every test. The loader test also writes its extra files here,
     * but the other tests use the samples list and never list the directory.
     */
    @TempDir
    static Path dir;
    static List<Path> samples;
    static String serviceUrl;

    @BeforeAll
    static void setUp() throws Exception {
        // Must run before any call through on or Host.module, which every test and helper uses.
        Host.start(new String[0]);
        samples = writeSamples(dir);
        // The URL that the embedding provider built in embedder points at.
        serviceUrl = ProvidersTest.modelService();
    }

    @Test
    void loadJob() {
        // Loading all four samples prints a count line, then one JSON document each.
        String out = run("load", paths(samples));
        assertTrue(out.startsWith("4 item(s)\n"), out);
        // The doubled backslashes match JSON-escaped newlines in the printed text, not real line
        // breaks.
        assertTrue(out.contains("\"content\":\"# Cats\\n\\nCats are small"), out);
        assertTrue(out.contains("\"content\":\"<html><head><title>Rivers</title>"), out);
        // The two PDF text lines, drawn 20 points apart, come back joined by a single newline, and
        // the DOCX paragraphs likewise.
        assertTrue(out.contains("\"content\":\"Solar panels convert sunlight into electricity.\\n"
                + "Photovoltaic cells in the panels are made of silicon.\""), out);
        assertTrue(out.contains("\"content\":\"Green tea is made from unoxidized leaves.\\n"
                + "Black tea leaves are fully oxidized before drying.\""), out);
        // Each sample's MIME type follows from its extension, including the long DOCX type.
        for (String mime : new String[]{"text/markdown", "text/html", "application/pdf",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document"}) {
            assertTrue(out.contains("\"mimeType\":\"" + mime + "\""), mime);
        }
    }

    @Test
    void chunkJob() {
        // guide.md has three headers, so the fenced python block and the --- rule stay inside the
        // Feeding section rather than starting chunks of their own.
        String out = run("chunk", samples.get(0).toString());
        assertTrue(out.startsWith("3 item(s)\n"), out);
        assertTrue(out.contains("\"header\":\"Cats\"") && out.contains("\"header\":\"Feeding\"")
                && out.contains("\"header\":\"Dogs\""), out);
        assertTrue(out.contains("\"fileName\":\"guide.md\""), out);
    }

    @Test
    void ragJob() {
        List<String> files = List.of(paths(samples));
        // With no filter, the top match must come from solar.pdf.
        Object all = on(s -> DocumentsJobs.rag(s, embedder(s), SOLAR_QUESTION, files, null));
        assertEquals("solar.pdf", metadata(((ArrayValue) all).getRefValue(0), "fileName"));
        // A != filter on fileName drops every solar.pdf match and leaves three.
        Object filtered = on(s -> DocumentsJobs.rag(s, embedder(s), SOLAR_QUESTION, files,
                DocumentsJobs.filter("fileName", "!=", "solar.pdf")));
        assertEquals(3, ((ArrayValue) filtered).size());
        for (Object match : ((ArrayValue) filtered).getValues()) {
            assertFalse(metadata(match, "fileName").equals("solar.pdf"));
        }
    }

    @Test
    void loaderReadsEachTypeAndFailsWholeOnABadPath() throws Exception {
        // A two-slide deck built with POI covers the PPTX reader.
        Path pptx = dir.resolve("deck.pptx");
        try (XMLSlideShow deck = new XMLSlideShow(); OutputStream out = Files.newOutputStream(pptx)) {
            deck.createSlide().createTextBox().setText("Revenue grew by twelve percent.");
            deck.createSlide().createTextBox().setText("Next quarter we hire engineers.");
            deck.write(out);
        }
        // The upper-case extension checks that the type lookup ignores case.
        Path upper = Files.copy(samples.get(0), dir.resolve("UPPER.MD"));
        Path txt = Files.writeString(dir.resolve("notes.txt"), "plain");
        // These files have PDF and DOCX extensions but other bytes, to reach each reader's failure
        // message.
        Path badPdf = Files.writeString(dir.resolve("broken.pdf"), "not a pdf");
        Path badDocx = Files.writeString(dir.resolve("broken.docx"), "not a docx");

        // One path gives one document (not a list), with the file's size and MIME type.
        MapValue<?, ?> deck = (MapValue<?, ?>) on(s -> DocumentsJobs.load(s, pptx.toString()));
        String text = content(deck);
        assertTrue(text.contains("Revenue grew by twelve percent.") && text.contains("Next quarter we hire"), text);
        // fileSize is read back as text and compared numerically with the byte count on disk.
        assertEquals(new BigDecimal(Files.size(pptx)), new BigDecimal(metadata(deck, "fileSize")));
        assertEquals("application/vnd.openxmlformats-officedocument.presentationml.presentation",
                metadata(deck, "mimeType"));
        assertEquals("text/markdown", metadata(on(s -> DocumentsJobs.load(s, upper.toString())), "mimeType"));

        // A missing path panics with a thrown BError and aborts the whole call, even though the
        // first path is valid. An unsupported or unreadable file is instead returned as an error
        // value.
        BError missing = assertThrows(BError.class, () -> on(s -> DocumentsJobs.load(s,
                samples.get(0).toString(), dir.resolve("missing.md").toString())));
        assertEquals("File does not exist: " + dir.resolve("missing.md"), missing.getErrorMessage().getValue());
        assertEquals("Unsupported file type: 'txt' for file '" + txt + "'",
                message(on(s -> DocumentsJobs.load(s, samples.get(0).toString(), txt.toString()))));
        assertTrue(message(on(s -> DocumentsJobs.load(s, badPdf.toString())))
                .startsWith("Failed to read PDF file '" + badPdf + "': "));
        assertTrue(message(on(s -> DocumentsJobs.load(s, badDocx.toString())))
                .startsWith("Failed to read DOCX file '" + badDocx + "': "));
        // A directory has no extension, so its type reads as the empty string.
        assertTrue(message(on(s -> DocumentsJobs.load(s, dir.toString()))).startsWith("Unsupported file type: ''"));
    }

    @Test
    void recursiveStrategiesSplitAtTheirSeparatorsFirst() {
        // The first paragraph is 47 characters, the second 18, the whole text 67, so PARAGRAPH
        // keeps two chunks at 50 and one at 100. LINE at 40 cannot join the 29-character first
        // line with the 17-character second (47) but joins the rest into 37. SENTENCE and WORD at
        // 20 pack units until the next would pass 20.
        String text = "One two three. Four five six.\nSeven eight nine.\n\nTen eleven twelve.";
        assertEquals(List.of("One two three. Four five six.\nSeven eight nine.", "Ten eleven twelve."),
                recursive(text, 50, 0, "PARAGRAPH"));
        assertEquals(List.of(text), recursive(text, 100, 0, "PARAGRAPH"));
        assertEquals(List.of("One two three. Four five six.", "Seven eight nine.\n\nTen eleven twelve."),
                recursive(text, 40, 0, "LINE"));
        assertEquals(List.of("One two three.", "Four five six.", "Seven eight nine.", "Ten eleven twelve."),
                recursive(text, 20, 0, "SENTENCE"));
        assertEquals(List.of("One two three. Four", "five six.\nSeven", "eight nine.\n\nTen", "eleven twelve."),
                recursive(text, 20, 0, "WORD"));
        // CHARACTER cuts every 20 characters and drops whitespace at the cut. The first 20 end in
        // a space, which leaves the 19-character "One two three. Four".
        assertEquals(List.of("One two three. Four", "five six.\nSeven eigh", "t nine.\n\nTen eleven", "twelve."),
                recursive(text, 20, 0, "CHARACTER"));
        // A paragraph too long for the limit falls back to the finer levels.
        assertEquals(List.of("One two three.", "Four five six.", "Seven eight nine.", "Ten eleven twelve."),
                recursive(text, 20, 0, "PARAGRAPH"));
    }

    @Test
    void chunksKeepTheSizeAndOverlapLimits() {
        // With max 10 and overlap 3, each chunk adds 7 new characters. The chunks are "abcdefg",
        // then "efg" carried over plus "hijklmn", then "lmn" plus "opqrstu", then "stu" plus the
        // last five.
        assertEquals(List.of("abcdefg", "efghijklmn", "lmnopqrstu", "stuvwxyz"),
                recursive("abcdefghijklmnopqrstuvwxyz", 10, 3, "CHARACTER"));
        // The overlap starts at a word: a word is never carried over in part.
        assertEquals(List.of("Green tea is made from", "made from unoxidized leaves."),
                recursive("Green tea is made from unoxidized leaves.", 30, 10, "WORD"));
        // A character outside the BMP is never cut in two, neither in a piece nor in the overlap.
        for (List<String> chunks : List.of(recursive("\uD83D\uDE00\uD83D\uDE00\uD83D\uDE00\uD83D\uDE00 ab", 3, 0,
                "CHARACTER"), recursive("\uD83D\uDE00".repeat(9), 7, 3, "CHARACTER"))) {
            // The check flags any lone surrogate half; an emoji is two chars but one code point,
            // so at max 3 a chunk holds only one.
            for (String chunk : chunks) {
                assertTrue(chunk.codePoints().noneMatch(c -> Character.isSurrogate((char) c)), chunks.toString());
            }
        }
        // Text of only whitespace yields no chunks at all.
        assertEquals(List.of(), recursive(" \n\n ", 10, 0, "PARAGRAPH"));
        // The recursive chunker rejects the Markdown strategy and returns the error as a value.
        assertEquals("Unsupported chunking strategy: MARKDOWN_HEADER", message(on(s -> Host.call(s,
                "chunkDocumentRecursively", Host.str("x"), 10L, 0L, Host.str("MARKDOWN_HEADER")))));
    }

    @Test
    void markdownStrategiesSplitAtHeadersCodeBlocksAndRules() {
        // The "# not a header" line sits in a fenced block and must not start a section, and the
        // *** line is a horizontal rule.
        MapValue<?, ?> md = textDocument("Intro line.\n\n# A\n\nalpha text\n\n```\n# not a header\n```\n\n"
                + "## B\n\nbeta text\n\n```java\nint x = 1;\n```\n\n***\n\nafter rule\n");
        Object byHeader = on(s -> Host.call(s, "chunkMarkdownDocument", md, 200L, 0L, Host.str("MARKDOWN_HEADER")));
        assertEquals(List.of("Intro line.", "# A\n\nalpha text\n\n```\n# not a header\n```",
                "## B\n\nbeta text\n\n```java\nint x = 1;\n```\n\n***\n\nafter rule"), contents(byHeader));
        // The intro before the first header gets an empty header in its metadata.
        assertEquals(List.of("", "A", "B"), metadataOf(byHeader, "header"));
        Object byCode = on(s -> Host.call(s, "chunkMarkdownDocument", md, 200L, 0L, Host.str("CODE_BLOCK")));
        // CODE_BLOCK cuts only around fenced blocks, so headers stay in the surrounding text
        // chunks. The fourth chunk's language comes from the fence's info string.
        assertEquals(List.of("Intro line.\n\n# A\n\nalpha text", "```\n# not a header\n```", "## B\n\nbeta text",
                "```java\nint x = 1;\n```", "***\n\nafter rule"), contents(byCode));
        assertEquals("java", metadataOf(byCode, "language").get(3));
        Object byRule = on(s -> Host.call(s, "chunkMarkdownDocument", md, 200L, 0L, Host.str("HORIZONTAL_LINE")));
        // HORIZONTAL_LINE ends a chunk at the *** rule, so the second chunk starts after it.
        assertEquals("after rule", contents(byRule).get(1));
        // A section too long for the limit is split further; each part keeps its header.
        MapValue<?, ?> longSection = textDocument("# A\n\n" + "word ".repeat(30) + "\n\n# B\n\nb\n");
        // Section A holds 150 characters of text, so at max 60 with overlap 10 it becomes three
        // parts.
        Object parts = on(s -> Host.call(s, "chunkMarkdownDocument", longSection, 60L, 10L,
                Host.str("MARKDOWN_HEADER")));
        assertEquals(List.of("A", "A", "A", "B"), metadataOf(parts, "header"));
        for (String part : contents(parts)) {
            assertTrue(part.length() <= 60, part);
        }
    }

    @Test
    void htmlStrategiesReadTheTextBetweenTheTags() {
        // The script body and the HTML comment hold tags that must not count as headers. Entities,
        // numeric references and <br/> are decoded along the way.
        MapValue<?, ?> html = textDocument("<html><head><title>T</title><script>var x = '<h1>no</h1>';</script>"
                + "</head><body><p>Before &lt;all&gt;</p><h1>One</h1><p>First para.</p><p>Second<br/>line.</p>"
                + "<h3 class=\"x\">Two</h3><div>Div text &amp; more &#233;</div><!-- <h2>hidden</h2> --></body></html>");
        Object byHeader = on(s -> Host.call(s, "chunkHtmlDocument", html, 200L, 0L, Host.str("HTML_HEADER")));
        // Text before the first header forms its own chunk with an empty header, and the h3 with
        // an attribute still counts as a header.
        assertEquals(List.of("Before <all>", "One\n\nFirst para.\n\nSecond\nline.", "Two\n\nDiv text & more \u00e9"),
                contents(byHeader));
        assertEquals(List.of("", "One", "Two"), metadataOf(byHeader, "header"));
        // HTML_PARAGRAPH packs paragraphs up to 20 characters. "Before <all>" (12) plus a blank
        // line and "One" makes 17, and adding "First para." would pass 20.
        assertEquals(List.of("Before <all>\n\nOne", "First para.", "Second\nline.\n\nTwo",
                "Div text & more \u00e9"), contents(on(s -> Host.call(s, "chunkHtmlDocument", html, 20L, 0L,
                Host.str("HTML_PARAGRAPH")))));
        // a character reference past the last code point reads as '?'
        assertEquals(List.of("Big ?"), contents(on(s -> Host.call(s, "chunkHtmlDocument",
                textDocument("<p>Big &#1114112;</p>"), 200L, 0L, Host.str("HTML_PARAGRAPH")))));
    }

    @Test
    void eachMetricRanksTheEntriesItsOwnWay() {
        // Each store holds e0 [1,0], e1 [10,1] and e2 [0.5,0.5], queried with [1,0]. Cosine scores
        // are 1, about 0.995 and about 0.707. Euclidean distances of 0, about 9.06 and about 0.707
        // rank nearer first. Dot products of 1, 10 and 0.5 put e1 first, and topK 2 cuts e2.
        on(s -> {
            assertEquals(List.of("e0", "e1", "e2"), ranked(query(s, store(s, "COSINE"), null, 3)));
            assertEquals(List.of("e0", "e2", "e1"), ranked(query(s, store(s, "EUCLIDEAN"), null, 3)));
            BObject dot = store(s, "DOT_PRODUCT");
            assertEquals(List.of("e1", "e0"), ranked(query(s, dot, null, 2)));
            // A three-dimensional query against two-dimensional entries fails, and the message
            // names e0.
            assertEquals("Vector dimension mismatch: the query embedding has 3 dimensions but entry 'e0' has 2",
                    message(dot.call(s, "query", Host.record("VectorStoreQuery", "embedding", vector(1, 0, 0)))));
            // Adding an id again replaces its entry; delete takes ids away, an unknown id is an error.
            assertEquals(null, dot.call(s, "add", entries(new double[][]{{0, 3}})));
            assertEquals(List.of("e0", "e1", "e2"),
                    ranked((ArrayValue) dot.call(s, "query", Host.record("VectorStoreQuery",
                            "embedding", vector(0, 1), "topK", 10L))));
            assertEquals(null, dot.call(s, "delete", Host.str("e1")));
            assertEquals("Vector entry with id 'e1' not found", message(dot.call(s, "delete", Host.str("e1"))));
            // With e1 deleted, e0 [0,3] scores 0 against [1,0] and e2 scores 0.5, so e2 leads.
            assertEquals(List.of("e2", "e0"), ranked(query(s, dot, null, 3)));
            // An unknown metric makes the constructor panic rather than return an error.
            BError unknown = assertThrows(BError.class, () -> store(s, "MANHATTAN"));
            assertEquals("Unsupported similarity metric: MANHATTAN", unknown.getErrorMessage().getValue());
            return null;
        });
    }

    @Test
    void metadataFiltersCompareWithEachOperatorAndCombine() {
        on(s -> {
            BObject store = store(s, "COSINE"); // e0 {n:0, color:blue}, e1 {n:1, color:red}, e2 {n:2, color:blue}
            assertEquals(List.of("e0", "e2"), ids(query(s, store, filter("color", "==", "blue"), 10)));
            assertEquals(List.of("e1"), ids(query(s, store, filter("color", "!=", "blue"), 10)));
            assertEquals(List.of("e1", "e2"), ids(query(s, store, filter("n", ">", 0L), 10)));
            assertEquals(List.of("e0"), ids(query(s, store, filter("n", "<", 1L), 10)));
            // A float value compared with the int metadata n matches numerically, here n of 1 and
            // 2.
            assertEquals(List.of("e1", "e2"), ids(query(s, store, filter("n", ">=", 1.0), 10)));
            assertEquals(List.of("e0", "e1"), ids(query(s, store, filter("n", "<=", 1L), 10)));
            assertEquals(List.of("e1"), ids(query(s, store, filter("n", "==", 1.0), 10)));
            // Strings compare by order: "blue" is below "c", and "red" is not.
            assertEquals(List.of("e0", "e2"), ids(query(s, store, filter("color", "<", "c"), 10)));
            assertEquals(List.of("e1"), ids(query(s, store, filter("color", "in", list("red", "green")), 10)));
            assertEquals(List.of("e0", "e2"), ids(query(s, store, filter("color", "nin", list("red")), 10)));
            // Missing metadata never matches, not even "!=".
            assertEquals(List.of(), ids(query(s, store, filter("weight", "!=", 1L), 10)));
            assertEquals(List.of("e2"), ids(query(s, store, filters("and", filter("color", "==", "blue"),
                    filter("n", ">", 0L)), 10)));
            assertEquals(List.of("e0", "e1"), ids(query(s, store, filters("or", filter("color", "==", "red"),
                    filter("n", "==", 0L)), 10)));
            // Filters nest; red or (blue and n < 2) matches e1 and e0.
            assertEquals(List.of("e0", "e1"), ids(query(s, store, filters("or", filter("color", "==", "red"),
                    filters("and", filter("color", "==", "blue"), filter("n", "<", 2L))), 10)));
            // A string and an int cannot be ordered, so the query returns an error value.
            assertEquals("Unsupported comparison with the '>' operator between 'blue' and '1'",
                    message(query(s, store, filter("color", ">", 1L), 10)));
            assertEquals("Filter value for the 'in' operator must be an array",
                    message(query(s, store, filter("color", "in", "red"), 10)));
            return null;
        });
    }

    @Test
    void knowledgeBaseChunksByItsModeAndDeletesByFilter() {
        on(s -> {
            Object docs = DocumentsJobs.load(s, paths(samples));
            // The third mode: a chunker object with max 30 characters and overlap 5, splitting by
            // words.
            BObject recursive = Host.module.createObjectValue("GenericRecursiveChunker", s,
                    new Object[]{30L, 5L, Host.str("WORD")});
            List<BObject> kbs = new ArrayList<>();
            List<Object> matches = new ArrayList<>();
            // The same loaded documents go into one fresh store per mode, and topK 100 is above
            // every chunk count, so each retrieve returns all chunks.
            for (Object mode : new Object[]{Host.str("AUTO"), Host.str("DISABLE"), recursive}) {
                BObject kb = knowledgeBase(s, mode);
                assertEquals(null, kb.call(s, "ingest", docs));
                kbs.add(kb);
                matches.add(kb.call(s, "retrieve", Host.str("tea"), 100L));
            }
            // AUTO: 3 Markdown header sections, 2 HTML sections, one chunk for each short PDF and DOCX text;
            // DISABLE: one chunk a document; the given chunker: chunks of at most 30 characters.
            assertEquals(List.of(7, 4, 32), matches.stream().map(m -> ((ArrayValue) m).size()).toList());

            // The matches' chunks, stripped, one after another, are the context of the augmented question.
            MapValue<?, ?> prompt = (MapValue<?, ?>) Host.call(s, "augmentUserQuery", matches.get(1),
                    Host.str("Which river is the longest?"));
            assertEquals("user", prompt.get(Host.str("role")).toString());
            assertEquals("Answer the question based on the following provided context:\n<CONTEXT>\n"
                    + String.join("\n\n", contents(matches.get(1)).stream().map(String::strip).toList())
                    + "\n</CONTEXT>\n\n"
                    + "Question: Which river is the longest?", prompt.get(Host.str("content")).toString());

            BObject auto = kbs.get(0);
            // Deleting by mimeType leaves only the AUTO mode's single PDF chunk and single DOCX
            // chunk, and for "tea" the DOCX ranks first.
            assertEquals(null, auto.call(s, "deleteByFilter", filter("mimeType", "in",
                    list("text/markdown", "text/html"))));
            List<String> left = new ArrayList<>();
            for (Object match : ((ArrayValue) auto.call(s, "retrieve", Host.str("tea"), 100L)).getValues()) {
                left.add(metadata(match, "fileName"));
            }
            assertEquals(List.of("tea.docx", "solar.pdf"), left);
            return null;
        });
    }

    /**
     * Runs the function on a strand through the host and gives back its result.
     */
    static Object on(Function<Strand, Object> f) {
        return Host.onStrand(f);
    }

    static String run(String job, String... in) {
        // Runs a named job with string arguments and returns the host's printed form of the
        // result.
        return Host.show(on(s -> Host.run(s, job, in)));
    }

    static String[] paths(List<Path> files) {
        return files.stream().map(Path::toString).toArray(String[]::new);
    }

    /** Writes guide.md, rivers.html, solar.pdf (PDFBox) and tea.docx (POI) to dir; gives their paths. */
    private static List<Path> writeSamples(Path dir) throws IOException {
        // chunkJob and the knowledge-base counts rest on this exact text: three headers, a fenced
        // block and a --- rule.
        Path md = Files.writeString(dir.resolve("guide.md"), "# Cats\n\n"
                + "Cats are small carnivorous mammals that sleep most of the day.\n\n"
                + "## Feeding\n\nFeed adult cats twice a day with high protein food.\n\n"
                + "```python\nprint('meow')\n```\n\n---\n\n"
                + "# Dogs\n\nDogs are loyal companions that enjoy long walks in the park.\n");
        // Two header sections, a style block and an &amp; entity for the HTML loader and chunker.
        Path html = Files.writeString(dir.resolve("rivers.html"), "<html><head><title>Rivers</title>"
                + "<style>p { margin: 0 }</style></head><body>\n<h1>Rivers</h1>\n"
                + "<p>The Nile is the longest river in Africa.</p>\n"
                + "<p>The Amazon carries the most water.<br>It flows through Brazil.</p>\n"
                + "<h2>Lakes</h2>\n<p>Lake Baikal is the deepest lake &amp; one of the oldest.</p>\n"
                + "</body></html>\n");
        Path pdf = dir.resolve("solar.pdf");
        try (PDDocument doc = new PDDocument()) {
            PDPage page = new PDPage();
            doc.addPage(page);
            try (PDPageContentStream text = new PDPageContentStream(doc, page)) {
                text.beginText();
                // Helvetica at 12 points; the second line is drawn 20 points below the first.
                text.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 12);
                text.newLineAtOffset(72, 700);
                text.showText("Solar panels convert sunlight into electricity.");
                text.newLineAtOffset(0, -20);
                text.showText("Photovoltaic cells in the panels are made of silicon.");
                text.endText();
            }
            doc.save(pdf.toFile());
        }
        Path docx = dir.resolve("tea.docx");
        try (XWPFDocument doc = new XWPFDocument(); OutputStream out = Files.newOutputStream(docx)) {
            doc.createParagraph().createRun().setText("Green tea is made from unoxidized leaves.");
            doc.createParagraph().createRun().setText("Black tea leaves are fully oxidized before drying.");
            doc.write(out);
        }
        return List.of(md, html, pdf, docx);
    }

    static BObject embedder(Strand s) {
        // A provider aimed at the test service with a fixed token; ragJob and every knowledge base
        // embed through it.
        return Host.module.createObjectValue("Wso2EmbeddingProvider", s, new Object[]{Host.str(serviceUrl),
                Host.str("test-token"), Host.record("ConnectionConfig")});
    }

    static BObject knowledgeBase(Strand s, Object chunker) {
        // Each knowledge base gets a fresh, empty in-memory store.
        BObject store = Host.module.createObjectValue("InMemoryVectorStore", s, new Object[0]);
        return Host.module.createObjectValue("VectorKnowledgeBase", s, new Object[]{store, embedder(s), chunker});
    }

    static String message(Object error) {
        // Fails the test unless the value is a BError, so calls that return errors can be checked
        // inline.
        assertInstanceOf(BError.class, error);
        return ((BError) error).getErrorMessage().getValue();
    }

    static MapValue<?, ?> textDocument(String content) {
        // A text document record, the input that the Markdown and HTML chunkers take.
        return Host.record("TextDocument", "type", "text", "content", content);
    }

    static List<String> recursive(String text, long max, long overlap, String strategy) {
        List<String> chunks = contents(on(s -> Host.call(s, "chunkDocumentRecursively", Host.str(text), max, overlap,
                Host.str(strategy))));
        for (String chunk : chunks) {
            // Every chunk must fit within max characters, unless it is a single code point, which
            // may take two chars.
            assertTrue(chunk.length() <= max || chunk.codePointCount(0, chunk.length()) == 1, chunk);
        }
        return chunks;
    }

    static String content(Object documentOrChunk) {
        return ((MapValue<?, ?>) documentOrChunk).get(Host.str("content")).toString();
    }

    static List<String> contents(Object chunksOrMatches) {
        List<String> out = new ArrayList<>();
        for (Object item : ((ArrayValue) chunksOrMatches).getValues()) {
            // Matches wrap their chunk in a "chunk" field while chunks are read as they are, so
            // both kinds of list work here.
            Object chunk = ((MapValue<?, ?>) item).get(Host.str("chunk"));
            out.add(content(chunk != null ? chunk : item));
        }
        return out;
    }

    /** A metadata field of a document, chunk or match, as text ("" when absent). */
    static String metadata(Object item, String key) {
        MapValue<?, ?> map = (MapValue<?, ?>) item;
        // A match's metadata sits inside its chunk, so the lookup steps into it first.
        if (map.get(Host.str("chunk")) != null) {
            map = (MapValue<?, ?>) map.get(Host.str("chunk"));
        }
        Object v = ((MapValue<?, ?>) map.get(Host.str("metadata"))).get(Host.str(key));
        return v == null ? "" : v.toString();
    }

    static List<String> metadataOf(Object chunks, String key) {
        List<String> out = new ArrayList<>();
        for (Object chunk : ((ArrayValue) chunks).getValues()) {
            out.add(metadata(chunk, key));
        }
        return out;
    }

    static ArrayValue vector(double... values) {
        // Floats are appended one by one to an empty float array.
        ArrayValue v = new ArrayValueImpl(new BArrayType(PredefinedTypes.TYPE_FLOAT), new BListInitialValueEntry[0]);
        for (double d : values) {
            v.append(d);
        }
        return v;
    }

    static ArrayValue list(Object... values) {
        ArrayValue v = new ArrayValueImpl(new BArrayType(PredefinedTypes.TYPE_ANYDATA),
                new BListInitialValueEntry[0]);
        for (Object o : values) {
            // Java strings become BStrings, so they compare equal to metadata text.
            v.append(o instanceof String ? Host.str((String) o) : o);
        }
        return v;
    }

    /** Entries e0, e1, ... with the given embeddings and metadata {n: index, color: red for e1, else blue}. */
    static ArrayValue entries(double[][] embeddings) {
        ArrayValue out = new ArrayValueImpl(new BArrayType(PredefinedTypes.TYPE_ANY), new BListInitialValueEntry[0]);
        for (int i = 0; i < embeddings.length; i++) {
            out.append(Host.record("VectorEntry", "id", "e" + i, "embedding", vector(embeddings[i]), "chunk",
                    Host.record("TextChunk", "type", "text-chunk", "content", "c" + i, "metadata",
                            Host.record("Metadata", "n", (long) i, "color", i == 1 ? "red" : "blue"))));
        }
        return out;
    }

    static BObject store(Strand s, String metric) {
        // Every store gets the same three entries, and add returns nil on success.
        BObject store = Host.module.createObjectValue("InMemoryVectorStore", s, new Object[]{Host.str(metric)});
        assertEquals(null, store.call(s, "add", entries(new double[][]{{1, 0}, {10, 1}, {0.5, 0.5}})));
        return store;
    }

    static Object query(Strand s, BObject store, MapValue<?, ?> filters, long topK) {
        // The filters field is set only when a filter is given, rather than set to nil.
        MapValue<?, ?> query = Host.record("VectorStoreQuery", "embedding", vector(1, 0), "topK", topK);
        if (filters != null) {
            query = Host.record("VectorStoreQuery", "embedding", vector(1, 0), "topK", topK, "filters", filters);
        }
        return store.call(s, "query", query);
    }

    /** The matches' ids in the order given, which must be that of falling similarity scores. */
    static List<String> ranked(Object matches) {
        List<String> out = new ArrayList<>();
        // Starting at infinity, scores must fall strictly, so a tie between two matches fails the
        // test.
        double last = Double.POSITIVE_INFINITY;
        for (Object m : ((ArrayValue) matches).getValues()) {
            MapValue<?, ?> match = (MapValue<?, ?>) m;
            double score = (Double) match.get(Host.str("similarityScore"));
            assertTrue(score < last, out + " then " + match.get(Host.str("id")) + " at " + score);
            last = score;
            out.add(match.get(Host.str("id")).toString());
        }
        return out;
    }

    static List<String> ids(Object matches) {
        List<String> out = ranked(matches);
        // Sorting by id makes filter results independent of score order, after ranked has already
        // checked that order.
        out.sort(null);
        return out;
    }

    static MapValue<?, ?> filter(String key, String operator, Object value) {
        // Wraps a single condition in an "and" node, the shape the query's filters field takes.
        return filters("and", Host.record("MetadataFilter", "key", key, "operator", operator, "value", value));
    }

    static MapValue<?, ?> filters(String condition, MapValue<?, ?>... nodes) {
        // ProvidersJobs.list turns the nodes into a Ballerina list for the filters field.
        return Host.record("MetadataFilters", "filters", ProvidersJobs.list(List.of((Object[]) nodes)), "condition",
                condition);
    }
}
