/*
 * Immutable description of a text message cell: the message text, optional rich text, action and
 * contextual menu lists, an AI-generated flag with its disclaimer colors, and a set of optional
 * colors and a drawable. copy derives a changed copy from a 17-bit mask and builds it
 * through create. equals compares all 17 fields and hashCode folds the same fields in the same
 * order with multiplier 31, so a new field must be added to the constructor, both of these,
 * copy and toString.
 */
package app.textcell;

import be.e_2;

import a0.StringBuilderFactory;

import java.util.List;

public final class TextCellState {
    /**
     * Color for an enabled action button; TextCellMapper uses disabledColor instead when the
     * action is not enabled.
     */
    public final Integer actionColor;
    /**
     * Text color for an enabled action button; TextCellMapper uses disabledTextColor for a
     * disabled one.
     */
    public final Integer actionTextColor;
    public final Integer aiDisclaimerBorderColor;
    public final Integer aiDisclaimerImageColor;
    public final Integer aiDisclaimerTextColor;
    public final boolean aiGenerated;
    /**
     * May be null; hashCode counts a null list as 0.
     */
    public final List actions;
    public final Integer backgroundColor;
    public final Integer backgroundDrawable;
    public final Integer codeBlockBackgroundColor;
    public final Integer codeBlockTextColor;
    /**
     * Read by TextCellLongClickListener, which adds one popup item per entry; null gives a menu
     * with no items.
     */
    public final List contextualMenuOptions;
    /**
     * Replaces actionColor in TextCellMapper when the action's enabled flag is false.
     */
    public final Integer disabledColor;
    /**
     * Replaces actionTextColor in TextCellMapper when the action's enabled flag is false.
     */
    public final Integer disabledTextColor;
    /**
     * This plain text, not richTextMessage, is what the copy menu item hands to onCopy.
     */
    public final String messageText;
    public final String richTextMessage;
    public final Integer textColor;

    /**
     * Stores every argument as given; only messageText goes through e_2.m first, and both lists
     * are kept by reference.
     */
    public TextCellState(String messageText, String richTextMessage, List actions, List contextualMenuOptions, boolean aiGenerated, Integer aiDisclaimerTextColor, Integer aiDisclaimerImageColor, Integer aiDisclaimerBorderColor, Integer textColor, Integer backgroundColor, Integer backgroundDrawable, Integer actionColor, Integer actionTextColor, Integer disabledColor, Integer disabledTextColor, Integer codeBlockTextColor, Integer codeBlockBackgroundColor) {
        super();
        e_2.m(messageText, "messageText");
        this.messageText = messageText;
        this.richTextMessage = richTextMessage;
        this.actions = actions;
        this.contextualMenuOptions = contextualMenuOptions;
        this.aiGenerated = aiGenerated;
        this.aiDisclaimerTextColor = aiDisclaimerTextColor;
        this.aiDisclaimerImageColor = aiDisclaimerImageColor;
        this.aiDisclaimerBorderColor = aiDisclaimerBorderColor;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.backgroundDrawable = backgroundDrawable;
        this.actionColor = actionColor;
        this.actionTextColor = actionTextColor;
        this.disabledColor = disabledColor;
        this.disabledTextColor = disabledTextColor;
        this.codeBlockTextColor = codeBlockTextColor;
        this.codeBlockBackgroundColor = codeBlockBackgroundColor;
    }

    // Fields without a parameter fall back to null (or false) when their mask bit is clear.
    public static TextCellState copy(TextCellState state, String messageText, String richTextMessage, List actions, Integer textColor, Integer backgroundColor, Integer backgroundDrawable, Integer actionColor, Integer actionTextColor, Integer codeBlockTextColor, Integer codeBlockBackgroundColor, int mask) {
        // Bits run from 1 for messageText up to 0x10000 for codeBlockBackgroundColor in
        // constructor parameter order, and a set bit takes that field from state. Example: mask
        // 0x1FFFE with a new messageText copies every other field, while mask 0x1FFEF keeps
        // everything except aiGenerated, which becomes false.
        if((mask & 1) != 0) {
            messageText = state.messageText;
        }
        if((mask & 2) != 0) {
            richTextMessage = state.richTextMessage;
        }
        if((mask & 4) != 0) {
            actions = state.actions;
        }
        // Bits 8, 0x10, 0x20, 0x40, 0x80, 0x2000 and 0x4000 control the seven fields that have no
        // parameter, so a caller that leaves any of them clear drops that value from the copy.
        List contextualMenuOptions = (mask & 8) != 0 ? state.contextualMenuOptions : null;
        boolean aiGenerated = (mask & 16) != 0 ? state.aiGenerated : false;
        Integer aiDisclaimerTextColor = (mask & 0x20) != 0 ? state.aiDisclaimerTextColor : null;
        Integer aiDisclaimerImageColor = (mask & 0x40) != 0 ? state.aiDisclaimerImageColor : null;
        Integer aiDisclaimerBorderColor = (mask & 0x80) != 0 ? state.aiDisclaimerBorderColor : null;
        if((mask & 0x100) != 0) {
            textColor = state.textColor;
        }
        if((mask & 0x200) != 0) {
            backgroundColor = state.backgroundColor;
        }
        if((mask & 0x400) != 0) {
            backgroundDrawable = state.backgroundDrawable;
        }
        if((mask & 0x800) != 0) {
            actionColor = state.actionColor;
        }
        if((mask & 0x1000) != 0) {
            actionTextColor = state.actionTextColor;
        }
        Integer disabledColor = (mask & 0x2000) != 0 ? state.disabledColor : null;
        Integer disabledTextColor = (mask & 0x4000) != 0 ? state.disabledTextColor : null;
        if((0x8000 & mask) != 0) {
            codeBlockTextColor = state.codeBlockTextColor;
        }
        if((mask & 0x10000) != 0) {
            codeBlockBackgroundColor = state.codeBlockBackgroundColor;
        }
        // Dereferences state, so a null state throws even when mask is 0 and nothing was read from
        // it.
        state.getClass();
        return TextCellState.create(messageText, richTextMessage, actions, contextualMenuOptions, aiGenerated, aiDisclaimerTextColor, aiDisclaimerImageColor, aiDisclaimerBorderColor, textColor, backgroundColor, backgroundDrawable, actionColor, actionTextColor, disabledColor, disabledTextColor, codeBlockTextColor, codeBlockBackgroundColor);
    }

    /**
     * Passes messageText to e_2.m and then to the constructor, which does so again; every call
     * returns a new instance.
     */
    public static TextCellState create(String messageText, String richTextMessage, List actions, List contextualMenuOptions, boolean aiGenerated, Integer aiDisclaimerTextColor, Integer aiDisclaimerImageColor, Integer aiDisclaimerBorderColor, Integer textColor, Integer backgroundColor, Integer backgroundDrawable, Integer actionColor, Integer actionTextColor, Integer disabledColor, Integer disabledTextColor, Integer codeBlockTextColor, Integer codeBlockBackgroundColor) {
        e_2.m(messageText, "messageText");
        return new TextCellState(messageText, richTextMessage, actions, contextualMenuOptions, aiGenerated, aiDisclaimerTextColor, aiDisclaimerImageColor, aiDisclaimerBorderColor, textColor, backgroundColor, backgroundDrawable, actionColor, actionTextColor, disabledColor, disabledTextColor, codeBlockTextColor, codeBlockBackgroundColor);
    }

    /**
     * Checks the fields in constructor order and returns false at the first mismatch; aiGenerated
     * is compared with !=, every other field through e_2.g.
     */
    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof TextCellState)) {
            return false;
        }
        if(!e_2.g(this.messageText, ((TextCellState)other).messageText)) {
            return false;
        }
        if(!e_2.g(this.richTextMessage, ((TextCellState)other).richTextMessage)) {
            return false;
        }
        if(!e_2.g(this.actions, ((TextCellState)other).actions)) {
            return false;
        }
        if(!e_2.g(this.contextualMenuOptions, ((TextCellState)other).contextualMenuOptions)) {
            return false;
        }
        if(this.aiGenerated != ((TextCellState)other).aiGenerated) {
            return false;
        }
        if(!e_2.g(this.aiDisclaimerTextColor, ((TextCellState)other).aiDisclaimerTextColor)) {
            return false;
        }
        if(!e_2.g(this.aiDisclaimerImageColor, ((TextCellState)other).aiDisclaimerImageColor)) {
            return false;
        }
        if(!e_2.g(this.aiDisclaimerBorderColor, ((TextCellState)other).aiDisclaimerBorderColor)) {
            return false;
        }
        if(!e_2.g(this.textColor, ((TextCellState)other).textColor)) {
            return false;
        }
        if(!e_2.g(this.backgroundColor, ((TextCellState)other).backgroundColor)) {
            return false;
        }
        if(!e_2.g(this.backgroundDrawable, ((TextCellState)other).backgroundDrawable)) {
            return false;
        }
        if(!e_2.g(this.actionColor, ((TextCellState)other).actionColor)) {
            return false;
        }
        if(!e_2.g(this.actionTextColor, ((TextCellState)other).actionTextColor)) {
            return false;
        }
        if(!e_2.g(this.disabledColor, ((TextCellState)other).disabledColor)) {
            return false;
        }
        if(!e_2.g(this.disabledTextColor, ((TextCellState)other).disabledTextColor)) {
            return false;
        }
        if(!e_2.g(this.codeBlockTextColor, ((TextCellState)other).codeBlockTextColor)) {
            return false;
        }
        return e_2.g(this.codeBlockBackgroundColor, ((TextCellState)other).codeBlockBackgroundColor);
    }

    /**
     * Each step adds a field's hash, 0 for null, then multiplies by 31; codeBlockBackgroundColor
     * is added last without a final multiply. Example: with richTextMessage null, hash2 is
     * messageText.hashCode() * 961.
     */
    @Override
    public final int hashCode() {
        int lastHash = 0;
        int hash1 = this.messageText.hashCode() * 0x1F;
        String richText = this.richTextMessage;
        int hash2 = (hash1 + (richText == null ? 0 : richText.hashCode())) * 0x1F;
        List actionList = this.actions;
        int hash3 = (hash2 + (actionList == null ? 0 : actionList.hashCode())) * 0x1F;
        List menuOptions = this.contextualMenuOptions;
        int hash4 = (hash3 + (menuOptions == null ? 0 : menuOptions.hashCode())) * 0x1F;
        // The boolean is folded in through StringBuilderFactory.d with the running hash and 31,
        // the same way ButtonState folds isLoading.
        int hash5 = StringBuilderFactory.d(this.aiGenerated, hash4, 0x1F);
        Integer aiText = this.aiDisclaimerTextColor;
        int hash6 = (hash5 + (aiText == null ? 0 : aiText.hashCode())) * 0x1F;
        Integer aiImage = this.aiDisclaimerImageColor;
        int hash7 = (hash6 + (aiImage == null ? 0 : aiImage.hashCode())) * 0x1F;
        Integer aiBorder = this.aiDisclaimerBorderColor;
        int hash8 = (hash7 + (aiBorder == null ? 0 : aiBorder.hashCode())) * 0x1F;
        Integer text = this.textColor;
        int hash9 = (hash8 + (text == null ? 0 : text.hashCode())) * 0x1F;
        Integer background = this.backgroundColor;
        int hash10 = (hash9 + (background == null ? 0 : background.hashCode())) * 0x1F;
        Integer drawable = this.backgroundDrawable;
        int hash11 = (hash10 + (drawable == null ? 0 : drawable.hashCode())) * 0x1F;
        Integer action = this.actionColor;
        int hash12 = (hash11 + (action == null ? 0 : action.hashCode())) * 0x1F;
        Integer actionText = this.actionTextColor;
        int hash13 = (hash12 + (actionText == null ? 0 : actionText.hashCode())) * 0x1F;
        Integer disabled = this.disabledColor;
        int hash14 = (hash13 + (disabled == null ? 0 : disabled.hashCode())) * 0x1F;
        Integer disabledText = this.disabledTextColor;
        int hash15 = (hash14 + (disabledText == null ? 0 : disabledText.hashCode())) * 0x1F;
        Integer codeText = this.codeBlockTextColor;
        int hash16 = (hash15 + (codeText == null ? 0 : codeText.hashCode())) * 0x1F;
        Integer codeBackground = this.codeBlockBackgroundColor;
        // lastHash keeps its starting 0 when this color is null.
        if(codeBackground != null) {
            lastHash = codeBackground.hashCode();
        }
        return hash16 + lastHash;
    }

    @Override
    public final String toString() {
        // Lists all 17 fields by name in constructor order; the last value and the closing
        // parenthesis are handed to q6.c_2.b.
        StringBuilder builder = new StringBuilder("TextCellState(messageText=");
        builder.append(this.messageText);
        builder.append(", richTextMessage=");
        builder.append(this.richTextMessage);
        builder.append(", actions=");
        builder.append(this.actions);
        builder.append(", contextualMenuOptions=");
        builder.append(this.contextualMenuOptions);
        builder.append(", aiGenerated=");
        builder.append(this.aiGenerated);
        builder.append(", aiDisclaimerTextColor=");
        builder.append(this.aiDisclaimerTextColor);
        builder.append(", aiDisclaimerImageColor=");
        builder.append(this.aiDisclaimerImageColor);
        builder.append(", aiDisclaimerBorderColor=");
        builder.append(this.aiDisclaimerBorderColor);
        builder.append(", textColor=");
        builder.append(this.textColor);
        builder.append(", backgroundColor=");
        builder.append(this.backgroundColor);
        builder.append(", backgroundDrawable=");
        builder.append(this.backgroundDrawable);
        builder.append(", actionColor=");
        builder.append(this.actionColor);
        builder.append(", actionTextColor=");
        builder.append(this.actionTextColor);
        builder.append(", disabledColor=");
        builder.append(this.disabledColor);
        builder.append(", disabledTextColor=");
        builder.append(this.disabledTextColor);
        builder.append(", codeBlockTextColor=");
        builder.append(this.codeBlockTextColor);
        builder.append(", codeBlockBackgroundColor=");
        return q6.c_2.b(builder, this.codeBlockBackgroundColor, ')');
    }
}
