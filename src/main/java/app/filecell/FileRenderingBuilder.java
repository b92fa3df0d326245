/*
 * Builds a FileRendering: what a tap on the cell does (called with the file's name) and its state.
 */
package app.filecell;

import kotlin.Unit;

import util.functions.UnaryFunction;

import zendesk.ui.android.conversation.imagecell.ImageCellDirection;

public final class FileRenderingBuilder {
    public UnaryFunction onCellClicked = fileName -> Unit.INSTANCE;
    public FileState state = new FileState("", 0L, 0, 0, 0, ImageCellDirection.INBOUND_SINGLE);
}
