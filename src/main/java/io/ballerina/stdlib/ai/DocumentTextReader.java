package io.ballerina.stdlib.ai;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFShape;
import org.apache.poi.xslf.usermodel.XSLFSlide;
import org.apache.poi.xslf.usermodel.XSLFTextShape;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Native text extraction behind the data loader's readPdfNative, readDocxNative and readPptxNative:
 * PDF text through PDFBox, DOCX and PPTX text through POI, and plain reads for markup files. Every
 * reader throws IOException with a readable message when the file is missing or unreadable.
 */
public final class DocumentTextReader {

    private DocumentTextReader() {
    }

    /**
     * Text of every page in order, pages separated by the stripper's page breaks.
     */
    public static String readPdf(String path) throws IOException {
        // Checking the path first gives one of the readable messages below instead of a library
        // exception.
        File file = existingFile(path);
        try (PDDocument document = Loader.loadPDF(file)) {
            PDFTextStripper stripper = new PDFTextStripper();
            // Text is ordered by its position on the page rather than by its order in the content
            // stream.
            stripper.setSortByPosition(true);
            // Strip drops leading and trailing whitespace, including the break after the last
            // page.
            return stripper.getText(document).strip();
        }
    }

    /**
     * Paragraph and table text of a Word document, one paragraph a line.
     */
    public static String readDocx(String path) throws IOException {
        File file = existingFile(path);
        // The resources close in reverse order: extractor, then document, then stream.
        try (InputStream in = Files.newInputStream(file.toPath());
             XWPFDocument document = new XWPFDocument(in);
             XWPFWordExtractor extractor = new XWPFWordExtractor(document)) {
            return extractor.getText().strip();
        }
    }

    /**
     * Text of every text shape, slide by slide; slides are separated by a blank line.
     */
    public static String readPptx(String path) throws IOException {
        File file = existingFile(path);
        StringBuilder text = new StringBuilder();
        try (InputStream in = Files.newInputStream(file.toPath());
             XMLSlideShow slideShow = new XMLSlideShow(in)) {
            for (XSLFSlide slide : slideShow.getSlides()) {
                StringBuilder slideText = new StringBuilder();
                for (XSLFShape shape : slide.getShapes()) {
                    if (shape instanceof XSLFTextShape) {
                        String shapeText = ((XSLFTextShape) shape).getText();
                        // Blank shapes add no empty lines. Slides without text add no separator,
                        // so the slides "A", empty and "B" give "A\n\nB".
                        if (shapeText != null && !shapeText.isBlank()) {
                            if (slideText.length() > 0) {
                                slideText.append('\n');
                            }
                            slideText.append(shapeText.strip());
                        }
                    }
                }
                if (slideText.length() > 0) {
                    if (text.length() > 0) {
                        text.append("\n\n");
                    }
                    text.append(slideText);
                }
            }
        }
        // There is no strip here, because the text never starts or ends with a separator and every
        // part was already stripped.
        return text.toString();
    }

    /**
     * Whole file as UTF-8 text (Markdown and HTML sources).
     */
    public static String readText(String path) throws IOException {
        File file = existingFile(path);
        return Files.readString(file.toPath(), StandardCharsets.UTF_8);
    }

    /**
     * This skips the existingFile check, so a missing file raises the library's own IOException.
     */
    public static long fileSize(String path) throws IOException {
        return Files.size(Path.of(path));
    }

    public static String fileName(String path) {
        Path fileName = Path.of(path).getFileName();
        // A path with no name element, such as a root, comes back unchanged.
        return fileName == null ? path : fileName.toString();
    }

    private static File existingFile(String path) throws IOException {
        if (path == null || path.isEmpty()) {
            throw new IOException("File path is empty");
        }
        File file = new File(path);
        // The existence check comes before the regular-file check, so a missing path and a
        // directory get different messages.
        if (!file.exists()) {
            throw new IOException("File does not exist: " + path);
        }
        if (!file.isFile()) {
            throw new IOException("Not a regular file: " + path);
        }
        return file;
    }
}
