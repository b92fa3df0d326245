/*
 * The message composer under the message log: a text field and a send button. b takes a function
 * from the current al.d_2 rendering (s) to the next one and shows it; typing reports the text,
 * send hands the trimmed text to the rendering and clears the field.
 */
package zendesk.ui.android.conversation.composer;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import al.d_2;

import util.functions.UnaryFunction;

public final class MessageComposerView extends LinearLayout {
    public static int w;

    public d_2 s = new d_2();
    public final EditText inputView;
    public final TextView sendButton;

    public MessageComposerView(Context context) {
        this(context, null);
    }

    public MessageComposerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inputView = new EditText(context);
        addView(inputView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        sendButton = new TextView(context);
        sendButton.setText(com.cubostecnologia.zigcliente.R.string.zuia_form_send_button);
        addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                s.c.invoke(text.toString());
                sendButton.setEnabled(s.e && text.toString().trim().length() > 0);
            }
        });
        sendButton.setEnabled(false);
        sendButton.setOnClickListener(v -> send());
    }

    /** Hands the typed text to the rendering and clears the field; nothing happens when it is blank. */
    public final void send() {
        String text = inputView.getText().toString().trim();
        if (text.isEmpty() || !s.e) {
            return;
        }
        s.a.invoke(text);
        inputView.setText("");
    }

    /** Renders the rendering that the function makes of the current one. */
    public final void b(UnaryFunction renderingUpdate) {
        String previousText = s.g;
        s = (d_2) renderingUpdate.invoke(s);
        inputView.setHint(s.d);
        inputView.setEnabled(s.e);
        if (s.f != null) {
            sendButton.setTextColor(s.f);
        }
        if (s.g != null && !s.g.equals(previousText)) {
            inputView.setText(s.g);
        }
        sendButton.setEnabled(s.e && inputView.getText().toString().trim().length() > 0);
    }
}
