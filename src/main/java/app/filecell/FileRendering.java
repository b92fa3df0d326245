/*
 * A file cell's rendering, fixed from its builder.
 */
package app.filecell;

import util.functions.UnaryFunction;

public final class FileRendering {
    public final UnaryFunction onCellClicked;
    public final FileState state;

    public FileRendering(FileRenderingBuilder builder) {
        this.onCellClicked = builder.onCellClicked;
        this.state = builder.state;
    }
}
