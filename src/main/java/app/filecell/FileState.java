/*
 * What a file cell shows: the file's name and size, the colours of its text, icon and background,
 * and its place among its neighbours (which corners it rounds).
 */
package app.filecell;

import zendesk.ui.android.conversation.imagecell.ImageCellDirection;

public final class FileState {
    public final String fileName;
    public final long fileSize;
    public final int textColor;
    public final int iconColor;
    public final int backgroundColor;
    public final ImageCellDirection direction;

    public FileState(String fileName, long fileSize, int textColor, int iconColor, int backgroundColor, ImageCellDirection direction) {
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.backgroundColor = backgroundColor;
        this.direction = direction;
    }

    public static FileState create(String fileName, long fileSize, int textColor, int iconColor, int backgroundColor, ImageCellDirection direction) {
        return new FileState(fileName, fileSize, textColor, iconColor, backgroundColor, direction);
    }
}
