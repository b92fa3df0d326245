/*
 * Forms in the message log. A form the business sent is a FormView: its text, email and choice
 * fields (TextItem, EmailField, SelectRendering, each normalized to its name and value: a choice's
 * option id), shown one after the other; once filled, Send hands the values with the form's
 * message id to onFormSent; a form keeps its view (and what was typed in it) while the log is
 * drawn again. The user's reply to a form is a FormResponseView of the fields answered (a choice
 * by its options' labels).
 */
package zendesk.messaging.android.internal.conversationscreen.messagelog;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import app.conversation.form.EmailField;
import app.conversation.form.EmailFieldHolder;
import app.conversation.form.EmailState;
import app.conversation.form.FieldResponse;
import app.conversation.form.FormFieldState;
import app.conversation.form.FormResponseSnapshot;
import app.conversation.form.FormResponseState;
import app.conversation.form.FormResponseStateHolder;
import app.conversation.form.FormState;
import app.conversation.form.FormStateHolder;
import app.conversation.form.SelectOption;
import app.conversation.form.SelectRendering;
import app.conversation.form.SelectState;
import app.conversation.form.SelectStateHolder;
import app.conversation.form.TextItem;
import app.conversation.form.TextState;
import app.conversation.model.Field;
import app.conversation.model.FifthMessageContent;
import app.conversation.model.FourthMessageContent;
import app.conversation.model.SecondField;
import app.conversation.model.ThirdField;
import app.messaging.model.FormMessageContainer;
import app.messaging.model.MessagingTheme;

import zendesk.core.ui.android.internal.model.MessageDirection;
import zendesk.messaging.android.internal.conversationscreen.h2_2;
import zendesk.ui.android.conversation.form.FormResponseView;
import zendesk.ui.android.conversation.form.FormView;

public final class FormMessageDelegate extends MessageRowDelegate {
    /** The form view of each form message shown, by message id. */
    private final Map<String, FormView> forms = new HashMap<>();

    public FormMessageDelegate(MessageLogView view) {
        super(view);
    }

    @Override
    public boolean isForItem(Object item, List items, int position) {
        return item instanceof FormMessageContainer;
    }

    @Override
    public void bindViewHolder(Object item, RecyclerView.ViewHolder viewHolder, List items) {
        FormMessageContainer message = (FormMessageContainer) item;
        LinearLayout parent = row(viewHolder, message.label, message.avatarUrl, message.direction == MessageDirection.INBOUND);
        MessagingTheme theme = view.theme;
        receipt(viewHolder, message.receipt, message.direction, message.status);
        if (message.message.content instanceof FifthMessageContent) {
            List responses = new ArrayList();
            for (Field field : ((FifthMessageContent) message.message.content).fields) {
                responses.add(new FieldResponse(field.label, valueOf(field)));
            }
            FormResponseView response = new FormResponseView(parent.getContext());
            response.b(snapshot -> {
                FormResponseStateHolder holder = new FormResponseStateHolder();
                holder.state = new FormResponseState(theme.onBackgroundColor, theme.backgroundColor, theme.disabledColor, responses);
                return new FormResponseSnapshot(holder);
            });
            parent.addView(response);
            return;
        }
        FormView shown = forms.get(message.id);
        if (shown != null) {
            // the form the user fills keeps its values through re-renders
            if (shown.getParent() != null) {
                ((ViewGroup) shown.getParent()).removeView(shown);
            }
            parent.addView(shown);
            return;
        }
        List fields = new ArrayList();
        for (Field field : ((FourthMessageContent) message.message.content).fields) {
            if (field instanceof ThirdField) {
                ThirdField text = (ThirdField) field;
                TextState state = new TextState(text.text, text.minSize, text.maxSize > 0 ? text.maxSize : Integer.MAX_VALUE, text.placeholder, text.label,
                        theme.dangerColor, theme.disabledColor, theme.actionColor, theme.onBackgroundColor);
                fields.add(TextItem.copy(new SelectStateHolder(new h2_2(field.name)).state, state, null, null, 0, 62));
            } else if (field instanceof app.conversation.model.EmailField) {
                EmailState state = new EmailState(((app.conversation.model.EmailField) field).email, field.placeholder, field.label,
                        theme.dangerColor, theme.disabledColor, theme.actionColor, theme.onBackgroundColor);
                fields.add(EmailField.copy(new EmailFieldHolder(new h2_2(field.name)).field, state, null, null, 62));
            } else if (field instanceof SecondField) {
                SecondField select = (SecondField) field;
                SelectState state = new SelectState(select.options, select.select, field.placeholder, field.label,
                        theme.dangerColor, theme.disabledColor, theme.actionColor, theme.onBackgroundColor);
                fields.add(SelectRendering.copy$default(new FormStateHolder(new h2_2(field.name)).state, state, null, null, null, null, 126));
            }
        }
        FormView form = new FormView(parent.getContext());
        forms.put(message.id, form);
        form.b(current -> new FormFieldState(message.id, fields, new FormState(theme.actionColor, theme.dangerColor, theme.actionColor, theme.disabledColor,
                theme.onActionColor, theme.onBackgroundColor, theme.inboundMessageColor, false, false), (displayed, title) -> Unit.INSTANCE,
                hasFocus -> Unit.INSTANCE, values -> Unit.INSTANCE, values -> {
                    Map<String, String> sent = new LinkedHashMap<>();
                    for (Object value : (List) values) {
                        Map.Entry entry = (Map.Entry) value;
                        sent.put((String) entry.getKey(), (String) entry.getValue());
                    }
                    return view.onFormSent.invoke(sent, message.id);
                }));
        parent.addView(form, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /** What a field of a reply holds, as shown. */
    private static String valueOf(Field field) {
        if (field instanceof ThirdField) {
            return String.valueOf(((ThirdField) field).text);
        }
        if (field instanceof app.conversation.model.EmailField) {
            return String.valueOf(((app.conversation.model.EmailField) field).email);
        }
        if (field instanceof SecondField) {
            List<String> labels = new ArrayList<>();
            for (SelectOption option : ((SecondField) field).select) {
                labels.add(option.label);
            }
            return String.join(", ", labels);
        }
        return "";
    }
}
