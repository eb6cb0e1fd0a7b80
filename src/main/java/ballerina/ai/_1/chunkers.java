package ballerina.ai._1;

import ballerina.ai.constants.array_types.ChunkArray;
import ballerina.ai.constants.strings.CharacterChunkType;
import ballerina.ai.constants.strings.CodeBlockChunkType;
import ballerina.ai.constants.strings.ContentKey;
import ballerina.ai.constants.strings.HorizontalLineChunkType;
import ballerina.ai.constants.strings.HtmlHeaderChunkType;
import ballerina.ai.constants.strings.HtmlLineChunkType;
import ballerina.ai.constants.strings.HtmlParagraphChunkType;
import ballerina.ai.constants.strings.LineChunkType;
import ballerina.ai.constants.strings.MarkdownHeaderChunkType;
import ballerina.ai.constants.strings.ParagraphChunkType;
import ballerina.ai.constants.strings.SentenceChunkType;
import ballerina.ai.constants.strings.TextChunkString;
import ballerina.ai.constants.strings.TextKey;
import ballerina.ai.constants.strings.TypeKey;
import ballerina.ai.constants.strings.WordChunkType;
import ballerina.ai._1.constants.type_ref_types.Error;
import ballerina.ai._1.constants.type_ref_types.Metadata;
import ballerina.ai._1.constants.type_ref_types.TextChunk;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.MappingInitialValueEntry;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Module functions of the chunkers: recursive text chunking by character, word, sentence, line and
 * paragraph; Markdown chunking by header, code block and horizontal line; HTML chunking by header,
 * paragraph and line; and the default-value functions of the chunker objects and functions.
 *
 * <p>A document is split at the chosen strategy's separators; any piece still longer than the
 * limit is split again at the next finer level (down to single characters). Pieces are then packed
 * greedily into chunks of at most maxChunkSize characters, each new chunk starting with up to
 * maxOverlapSize characters taken from the end of the previous one. Header, code block and
 * horizontal line strategies never pack two of their sections into one chunk. Every chunk carries
 * a copy of the document's metadata plus its index (and, where known, its header or code
 * language).
 */
public class chunkers {

    static final long DEFAULT_MAX_CHUNK_SIZE = 200L;
    static final long DEFAULT_MAX_OVERLAP_SIZE = 40L;

    static final BString INDEX = StringUtils.fromString("index");
    static final BString HEADER = StringUtils.fromString("header");
    static final BString LANGUAGE = StringUtils.fromString("language");

    /**
     * Splitting levels, coarsest first.
     */
    static final int MD_HEADER = 0;
    static final int CODE_BLOCK = 1;
    static final int HORIZONTAL_LINE = 2;
    static final int HTML_HEADER = 3;
    static final int PARAGRAPH = 4;
    static final int LINE = 5;
    static final int SENTENCE = 6;
    static final int WORD = 7;
    static final int CHARACTER = 8;

    static final int[] RECURSIVE_LEVELS = {PARAGRAPH, LINE, SENTENCE, WORD, CHARACTER};
    static final int[] MARKDOWN_LEVELS = {MD_HEADER, CODE_BLOCK, HORIZONTAL_LINE, PARAGRAPH, LINE, SENTENCE, WORD,
            CHARACTER};
    static final int[] HTML_LEVELS = {HTML_HEADER, PARAGRAPH, LINE, SENTENCE, WORD, CHARACTER};

    static final Pattern MD_HEADER_LINE = Pattern.compile("^ {0,3}(#{1,6})[ \\t]+(.*?)[ \\t#]*$");
    static final Pattern FENCE_LINE = Pattern.compile("^ {0,3}(`{3,}|~{3,})[ \\t]*([^`\\s]*).*$");
    static final Pattern HORIZONTAL_RULE = Pattern.compile("^ {0,3}([-*_])([ \\t]*\\1){2,}[ \\t]*$");
    static final Pattern PARAGRAPH_BREAK = Pattern.compile("\\n[ \\t]*\\n\\s*");
    static final Pattern LINE_BREAK = Pattern.compile("\\n");
    static final Pattern SENTENCE_END = Pattern.compile("(?<=[.!?])[\"')\\]]*\\s+");
    static final Pattern WORD_GAP = Pattern.compile("\\s+");

    private chunkers() {
    }

    public static long $GenericRecursiveChunker_$init$_maxChunkSize(Strand strand) {
        return DEFAULT_MAX_CHUNK_SIZE;
    }

    public static long $GenericRecursiveChunker_$init$_maxOverlapSize(Strand strand, long maxChunkSize) {
        return DEFAULT_MAX_OVERLAP_SIZE;
    }

    public static BString $GenericRecursiveChunker_$init$_strategy(Strand strand, long maxChunkSize, long maxOverlapSize) {
        return ParagraphChunkType.value;
    }

    public static long $GenericRecursiveChunker_GenericRecursiveChunker_init_maxChunkSize(Strand strand) {
        return DEFAULT_MAX_CHUNK_SIZE;
    }

    public static long $GenericRecursiveChunker_GenericRecursiveChunker_init_maxOverlapSize(Strand strand,
                                                                                           long maxChunkSize) {
        return DEFAULT_MAX_OVERLAP_SIZE;
    }

    public static BString $GenericRecursiveChunker_GenericRecursiveChunker_init_strategy(Strand strand,
                                                                                       long maxChunkSize,
                                                                                       long maxOverlapSize) {
        return ParagraphChunkType.value;
    }

    public static long $MarkdownChunker_$init$_maxChunkSize(Strand strand) {
        return DEFAULT_MAX_CHUNK_SIZE;
    }

    public static long $MarkdownChunker_$init$_maxOverlapSize(Strand strand, long maxChunkSize) {
        return DEFAULT_MAX_OVERLAP_SIZE;
    }

    public static BString $MarkdownChunker_$init$_strategy(Strand strand, long maxChunkSize, long maxOverlapSize) {
        return MarkdownHeaderChunkType.value;
    }

    public static long $MarkdownChunker_MarkdownChunker_init_maxChunkSize(Strand strand) {
        return DEFAULT_MAX_CHUNK_SIZE;
    }

    public static long $MarkdownChunker_MarkdownChunker_init_maxOverlapSize(Strand strand, long maxChunkSize) {
        return DEFAULT_MAX_OVERLAP_SIZE;
    }

    public static BString $MarkdownChunker_MarkdownChunker_init_strategy(Strand strand, long maxChunkSize,
                                                                       long maxOverlapSize) {
        return MarkdownHeaderChunkType.value;
    }

    public static long $HtmlChunker_$init$_maxChunkSize(Strand strand) {
        return DEFAULT_MAX_CHUNK_SIZE;
    }

    public static long $HtmlChunker_$init$_maxOverlapSize(Strand strand, long maxChunkSize) {
        return DEFAULT_MAX_OVERLAP_SIZE;
    }

    public static BString $HtmlChunker_$init$_strategy(Strand strand, long maxChunkSize, long maxOverlapSize) {
        return HtmlHeaderChunkType.value;
    }

    public static long $HtmlChunker_HtmlChunker_init_maxChunkSize(Strand strand) {
        return DEFAULT_MAX_CHUNK_SIZE;
    }

    public static long $HtmlChunker_HtmlChunker_init_maxOverlapSize(Strand strand, long maxChunkSize) {
        return DEFAULT_MAX_OVERLAP_SIZE;
    }

    public static BString $HtmlChunker_HtmlChunker_init_strategy(Strand strand, long maxChunkSize,
                                                               long maxOverlapSize) {
        return HtmlHeaderChunkType.value;
    }

    public static long $chunkDocumentRecursively_maxChunkSize(Strand strand, Object document) {
        return DEFAULT_MAX_CHUNK_SIZE;
    }

    public static long $chunkDocumentRecursively_maxOverlapSize(Strand strand, Object document, long maxChunkSize) {
        return DEFAULT_MAX_OVERLAP_SIZE;
    }

    public static BString $chunkDocumentRecursively_strategy(Strand strand, Object document, long maxChunkSize,
                                                             long maxOverlapSize) {
        return ParagraphChunkType.value;
    }

    public static BString $chunkMarkdownDocument_strategy(Strand strand, MapValue document, long maxChunkSize,
                                                          long maxOverlapSize) {
        return MarkdownHeaderChunkType.value;
    }

    public static BString $chunkHtmlDocument_strategy(Strand strand, MapValue document, long maxChunkSize,
                                                      long maxOverlapSize) {
        return HtmlHeaderChunkType.value;
    }

    public static TypedescValue $chunkTextDocument_textChunkType(Strand strand, Object document, long chunkSize,
                                                                 long overlapSize, Object chunkStrategy) {
        return new TypedescValueImpl(TextChunk.get());
    }

    public static TypedescValue $chunkMarkdownDocumentInner_textChunkType(Strand strand, MapValue document,
                                                                          long chunkSize, long overlapSize,
                                                                          Object chunkStrategy) {
        return new TypedescValueImpl(TextChunk.get());
    }

    public static TypedescValue $chunkHtmlDocumentInner_textChunkType(Strand strand, MapValue document,
                                                                      long chunkSize, long overlapSize,
                                                                      Object chunkStrategy) {
        return new TypedescValueImpl(TextChunk.get());
    }

    /**
     * Chunks a document or a plain string with the recursive strategy; a string is chunked as a
     * text document without metadata.
     */
    public static Object chunkDocumentRecursively(Strand strand, Object document, long maxChunkSize,
                                                  long maxOverlapSize, Object strategy) {
        Object textDocument = document;
        if (document instanceof BString) {
            textDocument = new TypedescValueImpl(ballerina.ai._1.constants.type_ref_types.TextDocument.get())
                    .instantiate(new BMapInitialValueEntry[]{
                            new MappingInitialValueEntry.KeyValueEntry(TypeKey.value, TextKey.value),
                            new MappingInitialValueEntry.KeyValueEntry(ContentKey.value, document)});
        }
        return chunkTextDocument(strand, textDocument, maxChunkSize, maxOverlapSize, strategy,
                $chunkTextDocument_textChunkType(strand, textDocument, maxChunkSize, maxOverlapSize, strategy));
    }

    public static Object chunkMarkdownDocument(Strand strand, MapValue document, long maxChunkSize,
                                               long maxOverlapSize, Object strategy) {
        return chunkMarkdownDocumentInner(strand, document, maxChunkSize, maxOverlapSize, strategy,
                $chunkMarkdownDocumentInner_textChunkType(strand, document, maxChunkSize, maxOverlapSize, strategy));
    }

    public static Object chunkHtmlDocument(Strand strand, MapValue document, long maxChunkSize,
                                           long maxOverlapSize, Object strategy) {
        return chunkHtmlDocumentInner(strand, document, maxChunkSize, maxOverlapSize, strategy,
                $chunkHtmlDocumentInner_textChunkType(strand, document, maxChunkSize, maxOverlapSize, strategy));
    }

    /**
     * Recursive chunking of a text document or text chunk.
     */
    public static Object chunkTextDocument(Strand strand, Object document, long chunkSize, long overlapSize,
                                           Object chunkStrategy, TypedescValue textChunkType) {
        return chunk(document, chunkSize, overlapSize, chunkStrategy, RECURSIVE_LEVELS,
                new BString[]{ParagraphChunkType.value, LineChunkType.value, SentenceChunkType.value,
                        WordChunkType.value, CharacterChunkType.value}, false, textChunkType);
    }

    public static Object chunkMarkdownDocumentInner(Strand strand, MapValue document, long chunkSize,
                                                    long overlapSize, Object chunkStrategy,
                                                    TypedescValue textChunkType) {
        return chunk(document, chunkSize, overlapSize, chunkStrategy, MARKDOWN_LEVELS,
                new BString[]{MarkdownHeaderChunkType.value, CodeBlockChunkType.value, HorizontalLineChunkType.value,
                        ParagraphChunkType.value, LineChunkType.value, SentenceChunkType.value, WordChunkType.value,
                        CharacterChunkType.value}, false, textChunkType);
    }

    public static Object chunkHtmlDocumentInner(Strand strand, MapValue document, long chunkSize,
                                                long overlapSize, Object chunkStrategy,
                                                TypedescValue textChunkType) {
        return chunk(document, chunkSize, overlapSize, chunkStrategy, HTML_LEVELS,
                new BString[]{HtmlHeaderChunkType.value, HtmlParagraphChunkType.value, HtmlLineChunkType.value,
                        SentenceChunkType.value, WordChunkType.value, CharacterChunkType.value}, true,
                textChunkType);
    }

    /**
     * A piece of text with the header and code language it belongs to.
     */
    static final class Piece {
        final String text;
        final String header;
        final String language;

        Piece(String text, String header, String language) {
            this.text = text;
            this.header = header;
            this.language = language;
        }
    }

    static Object chunk(Object document, long chunkSize, long overlapSize, Object chunkStrategy, int[] levels,
                        BString[] strategyNames, boolean html, TypedescValue textChunkType) {
        if (!(document instanceof MapValue)) {
            return utils.createError(Error.get(), "Only text documents can be chunked", null);
        }
        MapValueImpl doc = (MapValueImpl) document;
        Object type = doc.get(TypeKey.value);
        Object content = doc.get(ContentKey.value);
        if (!(TextKey.value.equals(type) || TextChunkString.value.equals(type)) || !(content instanceof BString)) {
            return utils.createError(Error.get(),
                    "Only text documents can be chunked; got a document of type '" + type + "'", null);
        }
        int start = -1;
        for (int i = 0; i < strategyNames.length; i++) {
            if (strategyNames[i].equals(chunkStrategy)) {
                start = i;
                break;
            }
        }
        if (start < 0) {
            return utils.createError(Error.get(), "Unsupported chunking strategy: " + chunkStrategy, null);
        }
        int[] activeLevels = new int[levels.length - start];
        System.arraycopy(levels, start, activeLevels, 0, activeLevels.length);

        String text = ((BString) content).getValue();
        List<Piece> sections = html ? htmlSections(text) : List.of(new Piece(text, null, null));
        int max = (int) Math.min(chunkSize, Integer.MAX_VALUE);
        int overlap = (int) overlapSize;
        int pieceLimit = max - overlap;
        boolean hardBoundaries = activeLevels[0] == MD_HEADER || activeLevels[0] == CODE_BLOCK
                || activeLevels[0] == HORIZONTAL_LINE || activeLevels[0] == HTML_HEADER;

        List<List<Piece>> groups = new ArrayList<>();
        List<Piece> current = new ArrayList<>();
        for (Piece section : sections) {
            for (Piece top : split(section, activeLevels[0], pieceLimit)) {
                List<Piece> refined = new ArrayList<>();
                refine(top, activeLevels, 1, pieceLimit, refined);
                if (hardBoundaries) {
                    groups.add(refined);
                } else {
                    current.addAll(refined);
                }
            }
        }
        if (!hardBoundaries) {
            groups.add(current);
        }

        Object metadata = doc.get(utils.$key$metadata);
        MapValue documentMetadata = metadata instanceof MapValue ? (MapValue) metadata : null;
        List<Object> chunks = new ArrayList<>();
        for (List<Piece> group : groups) {
            for (Piece packed : pack(group, max, overlap)) {
                chunks.add(createChunk(packed, documentMetadata, chunks.size(), textChunkType));
            }
        }
        return utils.newArray(ChunkArray.arrayType, chunks);
    }

    /**
     * Splits a piece again, level by level, until every part fits the limit.
     */
    static void refine(Piece piece, int[] levels, int levelIndex, int limit, List<Piece> out) {
        if (piece.text.strip().length() <= limit) {
            out.add(piece);
            return;
        }
        if (levelIndex >= levels.length) {
            out.addAll(split(piece, CHARACTER, limit));
            return;
        }
        List<Piece> parts = split(piece, levels[levelIndex], limit);
        for (Piece part : parts) {
            refine(part, levels, levelIndex + 1, limit, out);
        }
    }

    /**
     * Splits a piece at one level. The parts joined again give the piece's text: separators stay at
     * the end of the part before them (headers, fences and rules start their own part).
     */
    static List<Piece> split(Piece piece, int level, int limit) {
        switch (level) {
            case MD_HEADER:
                return splitMarkdownHeaders(piece);
            case CODE_BLOCK:
                return splitCodeBlocks(piece);
            case HORIZONTAL_LINE:
                return splitHorizontalLines(piece);
            case HTML_HEADER:
                // HTML sections were already cut at their headers when the markup was read.
                return List.of(piece);
            case PARAGRAPH:
                return splitAfter(piece, PARAGRAPH_BREAK);
            case LINE:
                return splitAfter(piece, LINE_BREAK);
            case SENTENCE:
                return splitAfter(piece, SENTENCE_END);
            case WORD:
                return splitAfter(piece, WORD_GAP);
            default:
                List<Piece> parts = new ArrayList<>();
                String text = piece.text;
                int size = Math.max(1, limit);
                for (int i = 0, end; i < text.length(); i = end) {
                    end = Math.min(text.length(), i + size);
                    // A character outside the BMP (a surrogate pair) is never cut in two.
                    if (end < text.length() && Character.isLowSurrogate(text.charAt(end))) {
                        end += end - 1 > i ? -1 : 1;
                    }
                    parts.add(new Piece(text.substring(i, end), piece.header, piece.language));
                }
                return parts;
        }
    }

    static List<Piece> splitAfter(Piece piece, Pattern separator) {
        List<Piece> parts = new ArrayList<>();
        Matcher matcher = separator.matcher(piece.text);
        int from = 0;
        while (matcher.find()) {
            if (matcher.end() > from && matcher.start() > from) {
                parts.add(new Piece(piece.text.substring(from, matcher.end()), piece.header, piece.language));
                from = matcher.end();
            }
        }
        if (from < piece.text.length()) {
            parts.add(new Piece(piece.text.substring(from), piece.header, piece.language));
        }
        return parts;
    }

    /**
     * Line-oriented split: starts a new part at every line the test marks, skipping fenced code.
     */
    static List<Piece> splitMarkdownHeaders(Piece piece) {
        List<Piece> parts = new ArrayList<>();
        StringBuilder part = new StringBuilder();
        String header = piece.header;
        boolean inFence = false;
        for (String line : lines(piece.text)) {
            String bare = stripNewline(line);
            if (FENCE_LINE.matcher(bare).matches()) {
                inFence = !inFence;
            }
            Matcher headerMatcher = MD_HEADER_LINE.matcher(bare);
            if (!inFence && headerMatcher.matches()) {
                if (part.length() > 0) {
                    parts.add(new Piece(part.toString(), header, piece.language));
                    part.setLength(0);
                }
                header = headerMatcher.group(2).strip();
            }
            part.append(line);
        }
        if (part.length() > 0) {
            parts.add(new Piece(part.toString(), header, piece.language));
        }
        return parts;
    }

    /**
     * Cuts fenced code blocks out as parts of their own, carrying the fence's language.
     */
    static List<Piece> splitCodeBlocks(Piece piece) {
        List<Piece> parts = new ArrayList<>();
        StringBuilder part = new StringBuilder();
        String fence = null;
        String language = null;
        for (String line : lines(piece.text)) {
            Matcher fenceMatcher = FENCE_LINE.matcher(stripNewline(line));
            if (fence == null && fenceMatcher.matches()) {
                if (part.length() > 0) {
                    parts.add(new Piece(part.toString(), piece.header, piece.language));
                    part.setLength(0);
                }
                fence = fenceMatcher.group(1);
                language = fenceMatcher.group(2).isEmpty() ? null : fenceMatcher.group(2);
                part.append(line);
            } else if (fence != null && stripNewline(line).strip().startsWith(fence)
                    && stripNewline(line).strip().replace(fence.substring(0, 1), "").isEmpty()) {
                part.append(line);
                parts.add(new Piece(part.toString(), piece.header, language));
                part.setLength(0);
                fence = null;
                language = null;
            } else {
                part.append(line);
            }
        }
        if (part.length() > 0) {
            parts.add(new Piece(part.toString(), piece.header, fence != null ? language : piece.language));
        }
        return parts;
    }

    /**
     * Ends a part at every horizontal rule; the rule itself is dropped from the text.
     */
    static List<Piece> splitHorizontalLines(Piece piece) {
        List<Piece> parts = new ArrayList<>();
        StringBuilder part = new StringBuilder();
        boolean inFence = false;
        for (String line : lines(piece.text)) {
            String bare = stripNewline(line);
            if (FENCE_LINE.matcher(bare).matches()) {
                inFence = !inFence;
            }
            if (!inFence && HORIZONTAL_RULE.matcher(bare).matches()) {
                if (part.length() > 0) {
                    parts.add(new Piece(part.toString(), piece.header, piece.language));
                    part.setLength(0);
                }
                continue;
            }
            part.append(line);
        }
        if (part.length() > 0) {
            parts.add(new Piece(part.toString(), piece.header, piece.language));
        }
        return parts;
    }

    /**
     * Packs parts greedily into chunks of at most max characters (after trimming), each chunk after
     * the first of a group starting with at most overlap characters from the end of the previous
     * one, cut at a word boundary where there is one.
     */
    static List<Piece> pack(List<Piece> parts, int max, int overlap) {
        List<Piece> chunks = new ArrayList<>();
        StringBuilder raw = new StringBuilder();
        String header = null;
        String language = null;
        boolean hasNew = false;
        for (Piece part : parts) {
            if (part.text.isBlank()) {
                raw.append(part.text);
                continue;
            }
            String candidate = raw + part.text;
            if (hasNew && candidate.strip().length() > max) {
                chunks.add(new Piece(raw.toString().strip(), header, language));
                String carried = overlapOf(raw.toString(), overlap);
                while (!carried.isEmpty() && (carried + part.text).strip().length() > max) {
                    carried = carried.substring(carried.offsetByCodePoints(0, 1));
                }
                raw.setLength(0);
                raw.append(carried);
                header = null;
                language = null;
                hasNew = false;
            }
            if (!hasNew) {
                header = part.header;
                language = part.language;
            } else if (language != null && !language.equals(part.language)) {
                language = null;
            }
            raw.append(part.text);
            hasNew = true;
        }
        if (hasNew && !raw.toString().isBlank()) {
            chunks.add(new Piece(raw.toString().strip(), header, language));
        }
        return chunks;
    }

    /**
     * The last at most overlap characters of text (ignoring trailing whitespace for the count),
     * starting at a word where possible.
     */
    static String overlapOf(String text, int overlap) {
        if (overlap <= 0) {
            return "";
        }
        String trimmed = text.stripTrailing();
        String trailing = text.substring(trimmed.length());
        if (trimmed.length() <= overlap) {
            return trimmed.stripLeading() + trailing;
        }
        String tail = trimmed.substring(trimmed.length() - overlap);
        tail = Character.isLowSurrogate(tail.charAt(0)) ? tail.substring(1) : tail;
        int cut = -1;
        if (!Character.isWhitespace(trimmed.charAt(trimmed.length() - overlap - 1))) {
            for (int i = 0; i < tail.length(); i++) {
                if (Character.isWhitespace(tail.charAt(i))) {
                    cut = i;
                    break;
                }
            }
            if (cut >= 0) {
                tail = tail.substring(cut);
            } else if (trimmed.chars().anyMatch(Character::isWhitespace)) {
                // No word starts inside the overlap window: words are not cut, so nothing carries over.
                return "";
            }
        }
        return tail.stripLeading() + trailing;
    }

    static MapValue createChunk(Piece piece, MapValue documentMetadata, int index, TypedescValue textChunkType) {
        List<BMapInitialValueEntry> metadataEntries = new ArrayList<>();
        if (documentMetadata != null) {
            for (Object entry : ((MapValueImpl) documentMetadata).entrySet()) {
                Map.Entry<?, ?> field = (Map.Entry<?, ?>) entry;
                Object key = field.getKey();
                if (INDEX.equals(key) || (piece.header != null && HEADER.equals(key))
                        || (piece.language != null && LANGUAGE.equals(key))) {
                    continue;
                }
                metadataEntries.add(new MappingInitialValueEntry.KeyValueEntry(key, field.getValue()));
            }
        }
        if (piece.header != null) {
            metadataEntries.add(new MappingInitialValueEntry.KeyValueEntry(HEADER, StringUtils.fromString(piece.header)));
        }
        if (piece.language != null) {
            metadataEntries.add(new MappingInitialValueEntry.KeyValueEntry(LANGUAGE,
                    StringUtils.fromString(piece.language)));
        }
        metadataEntries.add(new MappingInitialValueEntry.KeyValueEntry(INDEX, (long) index));
        Object metadata = new TypedescValueImpl(Metadata.get())
                .instantiate(metadataEntries.toArray(new BMapInitialValueEntry[0]));
        return (MapValue) textChunkType.instantiate(new BMapInitialValueEntry[]{
                new MappingInitialValueEntry.KeyValueEntry(TypeKey.value, TextChunkString.value),
                new MappingInitialValueEntry.KeyValueEntry(ContentKey.value, StringUtils.fromString(piece.text)),
                new MappingInitialValueEntry.KeyValueEntry(utils.$key$metadata, metadata)});
    }

    static final Pattern HTML_DROP = Pattern.compile(
            "(?is)<!--.*?-->|<(script|style|head|noscript|template)\\b[^>]*>.*?</\\1\\s*>");
    static final Pattern HTML_HEADING = Pattern.compile("(?is)<h([1-6])\\b[^>]*>(.*?)</h\\1\\s*>");
    static final Pattern HTML_BREAK = Pattern.compile("(?i)<br\\s*/?>");
    static final Pattern HTML_BLOCK = Pattern.compile(
            "(?i)</?(p|div|section|article|main|aside|header|footer|nav|blockquote|pre|ul|ol|li|table|tr|"
                    + "dl|dt|dd|figure|figcaption|form|fieldset|address|hr)\\b[^>]*>");
    static final Pattern HTML_CELL = Pattern.compile("(?i)</t[dh]\\s*>");
    static final Pattern HTML_TAG = Pattern.compile("(?s)<[^>]*>");
    static final Pattern NUMERIC_ENTITY = Pattern.compile("&#(x?)([0-9a-fA-F]+);");

    /**
     * Reads HTML into sections, one for the text before the first heading and one per heading. A
     * section's text is the heading followed by its body; paragraphs are separated by blank lines
     * and line breaks kept as newlines.
     */
    static List<Piece> htmlSections(String html) {
        String cleaned = HTML_DROP.matcher(html).replaceAll(" ");
        List<Piece> sections = new ArrayList<>();
        Matcher heading = HTML_HEADING.matcher(cleaned);
        int from = 0;
        String header = null;
        String headerText = null;
        while (heading.find()) {
            addHtmlSection(sections, headerText, htmlToText(cleaned.substring(from, heading.start())), header);
            header = htmlToText(heading.group(2)).replaceAll("\\s+", " ").strip();
            headerText = header;
            from = heading.end();
        }
        addHtmlSection(sections, headerText, htmlToText(cleaned.substring(from)), header);
        return sections;
    }

    static void addHtmlSection(List<Piece> sections, String headerText, String body, String header) {
        StringBuilder text = new StringBuilder();
        if (headerText != null && !headerText.isEmpty()) {
            text.append(headerText).append("\n\n");
        }
        text.append(body.strip());
        if (text.toString().isBlank()) {
            return;
        }
        sections.add(new Piece(text.append("\n\n").toString(), header, null));
    }

    static String htmlToText(String html) {
        String text = HTML_BREAK.matcher(html).replaceAll("\u0002");
        text = HTML_BLOCK.matcher(text).replaceAll("\u0001");
        text = HTML_CELL.matcher(text).replaceAll(" ");
        text = HTML_TAG.matcher(text).replaceAll("");
        text = text.replaceAll("\\s+", " ");
        text = text.replaceAll(" ?\u0002 ?", "\n");
        text = text.replaceAll("( ?\u0001 ?)+", "\n\n");
        text = text.replaceAll("\n{3,}", "\n\n");
        return unescape(text).strip();
    }

    static String unescape(String text) {
        Matcher numeric = NUMERIC_ENTITY.matcher(text);
        StringBuilder out = new StringBuilder();
        while (numeric.find()) {
            int codePoint;
            try {
                codePoint = Integer.parseInt(numeric.group(2), numeric.group(1).isEmpty() ? 10 : 16);
            } catch (NumberFormatException e) {
                codePoint = '?';
            }
            if (!Character.isValidCodePoint(codePoint)) {
                codePoint = '?';
            }
            numeric.appendReplacement(out, Matcher.quoteReplacement(new String(Character.toChars(codePoint))));
        }
        numeric.appendTail(out);
        return out.toString().replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&#39;", "'").replace("&apos;", "'").replace("&amp;", "&");
    }

    /**
     * Lines with their line ends kept.
     */
    static List<String> lines(String text) {
        List<String> lines = new ArrayList<>();
        int from = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\n') {
                lines.add(text.substring(from, i + 1));
                from = i + 1;
            }
        }
        if (from < text.length()) {
            lines.add(text.substring(from));
        }
        return lines;
    }

    static String stripNewline(String line) {
        int end = line.length();
        while (end > 0 && (line.charAt(end - 1) == '\n' || line.charAt(end - 1) == '\r')) {
            end--;
        }
        return line.substring(0, end);
    }
}
