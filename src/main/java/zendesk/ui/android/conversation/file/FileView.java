/*
 * A file sent in a conversation: its name and size on a rounded background. b takes a function
 * from the current FileRendering to the next one and shows it; a tap hands the file's name to the
 * rendering's onCellClicked.
 */
package zendesk.ui.android.conversation.file;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.filecell.FileRendering;
import app.filecell.FileRenderingBuilder;
import app.filecell.FileState;

import util.functions.UnaryFunction;

public final class FileView extends LinearLayout {
    public static int s;

    public FileRendering rendering = new FileRendering(new FileRenderingBuilder());
    public final TextView nameView;
    public final TextView sizeView;

    public FileView(Context context) {
        this(context, null);
    }

    public FileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        nameView = new TextView(context);
        addView(nameView);
        sizeView = new TextView(context);
        addView(sizeView);
        setOnClickListener(v -> rendering.onCellClicked.invoke(rendering.state.fileName));
    }

    /** Renders the rendering that the function makes of the current one. */
    public final void b(UnaryFunction renderingUpdate) {
        rendering = (FileRendering) renderingUpdate.invoke(rendering);
        FileState state = rendering.state;
        nameView.setText(state.fileName);
        nameView.setTextColor(state.textColor);
        sizeView.setText(Formatter.formatShortFileSize(getContext(), state.fileSize));
        sizeView.setTextColor(state.textColor);
        GradientDrawable background = new GradientDrawable();
        background.setColor(state.backgroundColor);
        background.setCornerRadius(12 * getResources().getDisplayMetrics().density);
        setBackground(background);
    }
}
