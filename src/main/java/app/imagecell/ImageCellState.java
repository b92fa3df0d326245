/*
 * Immutable description of one image cell: its image sources, message text, error and pending
 * flags, actions, colors, direction and an authorization token. copy$default derives a new state
 * from an existing one, taking each field either from the source or from its arguments under a
 * bitmask. equals, hashCode and toString all walk the nineteen fields in declaration order. Two
 * states are therefore equal exactly when every field matches.
 */
package app.imagecell;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import be.e_2;

import app.util.StringBuilderFactory;

import zendesk.ui.android.conversation.imagecell.ImageCellDirection;

public final class ImageCellState {
   public final Uri uri;
   public final Uri localUri;
   public final String imageType;
   public final String messageText;
   public final String richTextMessage;
   public final boolean isError;
   public final boolean isPending;
   /**
    * May be null, as in the builder's default; equals and hashCode treat null as an ordinary
    * value.
    */
   public final List actions;
   /**
    * Colors are plain ints, compared exactly; the builder's default uses 0 for all of them.
    */
   public final int textColor;
   public final int errorColor;
   public final int errorBackgroundColor;
   public final int backgroundColor;
   public final int actionColor;
   public final int actionTextColor;
   public final int htmlCodeBlockTextColorInt;
   public final int htmlCodeBlockBackgroundColorInt;
   public final String errorText;
   public final ImageCellDirection imageCellDirection;
   /**
    * Appears in toString output like every other field.
    */
   public final String authorizationToken;

   /**
    * Stores every argument as given. imageCellDirection is the only one passed to e_2.m. hashCode
    * dereferences it without a null check, so it must be non-null, while the other reference
    * fields may be null.
    */
   public ImageCellState(Uri uri, Uri localUri, String imageType, String messageText, String richTextMessage, boolean isError, boolean isPending, List actions, int textColor, int errorColor, int errorBackgroundColor, int backgroundColor, int actionColor, int actionTextColor, int htmlCodeBlockTextColorInt, int htmlCodeBlockBackgroundColorInt, String errorText, ImageCellDirection imageCellDirection, String authorizationToken) {
      e_2.m(imageCellDirection, "imageCellDirection");
      this.uri = uri;
      this.localUri = localUri;
      this.imageType = imageType;
      this.messageText = messageText;
      this.richTextMessage = richTextMessage;
      this.isError = isError;
      this.isPending = isPending;
      this.actions = actions;
      this.textColor = textColor;
      this.errorColor = errorColor;
      this.errorBackgroundColor = errorBackgroundColor;
      this.backgroundColor = backgroundColor;
      this.actionColor = actionColor;
      this.actionTextColor = actionTextColor;
      this.htmlCodeBlockTextColorInt = htmlCodeBlockTextColorInt;
      this.htmlCodeBlockBackgroundColorInt = htmlCodeBlockBackgroundColorInt;
      this.errorText = errorText;
      this.imageCellDirection = imageCellDirection;
      this.authorizationToken = authorizationToken;
   }

   /** The mappers' name for copy$default. */
   public static ImageCellState copy(ImageCellState source, Uri uri, Uri localUri, String imageType, String messageText, String richTextMessage, boolean isError, boolean isPending, ArrayList actions, int textColor, int errorColor, int errorBackgroundColor, int backgroundColor, int actionColor, int actionTextColor, int htmlCodeBlockTextColorInt, int htmlCodeBlockBackgroundColorInt, String errorText, ImageCellDirection imageCellDirection, String authorizationToken, int mask) {
      return copy$default(source, uri, localUri, imageType, messageText, richTextMessage, isError, isPending, actions, textColor, errorColor, errorBackgroundColor, backgroundColor, actionColor, actionTextColor, htmlCodeBlockTextColorInt, htmlCodeBlockBackgroundColorInt, errorText, imageCellDirection, authorizationToken, mask);
   }

   // Each set bit of mask keeps the source state's value for the matching field, in declaration order.
   public static ImageCellState copy$default(ImageCellState source, Uri uri, Uri localUri, String imageType, String messageText, String richTextMessage, boolean isError, boolean isPending, ArrayList actions, int textColor, int errorColor, int errorBackgroundColor, int backgroundColor, int actionColor, int actionTextColor, int htmlCodeBlockTextColorInt, int htmlCodeBlockBackgroundColorInt, String errorText, ImageCellDirection imageCellDirection, String authorizationToken, int mask) {
      // Example: mask 0x20 | 0x80 = 0xA0 keeps source.isError and source.actions and takes every
      // other field from the arguments. Mask 0 takes all arguments, and mask 0x7FFFF (all nineteen
      // bits) yields a state equal to source.
      Uri newUri = (mask & 1) != 0 ? source.uri : uri;
      Uri newLocalUri = (mask & 2) != 0 ? source.localUri : localUri;
      String newImageType = (mask & 4) != 0 ? source.imageType : imageType;
      String newMessageText = (mask & 8) != 0 ? source.messageText : messageText;
      String newRichTextMessage = (mask & 0x10) != 0 ? source.richTextMessage : richTextMessage;
      boolean newIsError = (mask & 0x20) != 0 ? source.isError : isError;
      boolean newIsPending = (mask & 0x40) != 0 ? source.isPending : isPending;
      // The actions argument is typed ArrayList but stored as List, so a kept source list may be
      // any List.
      List newActions = (mask & 0x80) != 0 ? source.actions : actions;
      int newTextColor = (mask & 0x100) != 0 ? source.textColor : textColor;
      int newErrorColor = (mask & 0x200) != 0 ? source.errorColor : errorColor;
      int newErrorBackgroundColor = (mask & 0x400) != 0 ? source.errorBackgroundColor : errorBackgroundColor;
      int newBackgroundColor = (mask & 0x800) != 0 ? source.backgroundColor : backgroundColor;
      int newActionColor = (mask & 0x1000) != 0 ? source.actionColor : actionColor;
      int newActionTextColor = (mask & 0x2000) != 0 ? source.actionTextColor : actionTextColor;
      int newHtmlCodeBlockTextColorInt = (mask & 0x4000) != 0 ? source.htmlCodeBlockTextColorInt : htmlCodeBlockTextColorInt;
      int newHtmlCodeBlockBackgroundColorInt = (mask & 0x8000) != 0 ? source.htmlCodeBlockBackgroundColorInt : htmlCodeBlockBackgroundColorInt;
      String newErrorText = (mask & 0x10000) != 0 ? source.errorText : errorText;
      ImageCellDirection newImageCellDirection;
      // Direction follows the same bit rule; whichever value is chosen must be non-null for
      // hashCode to work.
      if ((mask & 0x20000) != 0) {
         newImageCellDirection = source.imageCellDirection;
      } else {
         newImageCellDirection = imageCellDirection;
      }
      String newAuthorizationToken = (mask & 0x40000) != 0 ? source.authorizationToken : authorizationToken;
      // The chosen direction may come from the argument rather than the source, so it is passed to
      // e_2.m here as the constructor does.
      e_2.m(newImageCellDirection, "imageCellDirection");
      return new ImageCellState(newUri, newLocalUri, newImageType, newMessageText, newRichTextMessage, newIsError, newIsPending, newActions, newTextColor, newErrorColor, newErrorBackgroundColor, newBackgroundColor, newActionColor, newActionTextColor, newHtmlCodeBlockTextColorInt, newHtmlCodeBlockBackgroundColorInt, newErrorText, newImageCellDirection, newAuthorizationToken);
   }

   @Override
   public final boolean equals(Object other) {
      // Returns false at the first differing field in declaration order; reference fields go
      // through e_2.g, while primitives and the direction use ==.
      if (this == other) {
         return true;
      } else if (!(other instanceof ImageCellState)) {
         return false;
      } else {
         ImageCellState that = (ImageCellState)other;
         if (!e_2.g(this.uri, that.uri)) {
            return false;
         } else if (!e_2.g(this.localUri, that.localUri)) {
            return false;
         } else if (!e_2.g(this.imageType, that.imageType)) {
            return false;
         } else if (!e_2.g(this.messageText, that.messageText)) {
            return false;
         } else if (!e_2.g(this.richTextMessage, that.richTextMessage)) {
            return false;
         } else if (this.isError != that.isError) {
            return false;
         } else if (this.isPending != that.isPending) {
            return false;
         } else if (!e_2.g(this.actions, that.actions)) {
            return false;
         } else if (this.textColor != that.textColor) {
            return false;
         } else if (this.errorColor != that.errorColor) {
            return false;
         } else if (this.errorBackgroundColor != that.errorBackgroundColor) {
            return false;
         } else if (this.backgroundColor != that.backgroundColor) {
            return false;
         } else if (this.actionColor != that.actionColor) {
            return false;
         } else if (this.actionTextColor != that.actionTextColor) {
            return false;
         } else if (this.htmlCodeBlockTextColorInt != that.htmlCodeBlockTextColorInt) {
            return false;
         } else if (this.htmlCodeBlockBackgroundColorInt != that.htmlCodeBlockBackgroundColorInt) {
            return false;
         } else if (!e_2.g(this.errorText, that.errorText)) {
            return false;
         } else if (this.imageCellDirection != that.imageCellDirection) {
            return false;
         } else {
            return e_2.g(this.authorizationToken, that.authorizationToken);
         }
      }
   }

   @Override
   public final int hashCode() {
      Uri uri = this.uri;
      // Each field's hash (0 for null) is added to the running result, which is then multiplied by
      // 31. Example: uri hashing to 2 gives 62, and a null localUri then gives (62 + 0) * 31 =
      // 1922.
      int result = (uri == null ? 0 : uri.hashCode()) * 31;
      Uri localUri = this.localUri;
      result = (result + (localUri == null ? 0 : localUri.hashCode())) * 31;
      String imageType = this.imageType;
      result = (result + (imageType == null ? 0 : imageType.hashCode())) * 31;
      String messageText = this.messageText;
      result = (result + (messageText == null ? 0 : messageText.hashCode())) * 31;
      String richTextMessage = this.richTextMessage;
      result = (result + (richTextMessage == null ? 0 : richTextMessage.hashCode())) * 31;
      // Booleans and color ints are folded in through StringBuilderFactory helpers that take the
      // field, the running result and the multiplier 31.
      result = StringBuilderFactory.hashBoolean(this.isError, result, 31);
      result = StringBuilderFactory.hashBoolean(this.isPending, result, 31);
      List actions = this.actions;
      result = (result + (actions == null ? 0 : actions.hashCode())) * 31;
      result = StringBuilderFactory.hashInt(this.textColor, result, 31);
      result = StringBuilderFactory.hashInt(this.errorColor, result, 31);
      result = StringBuilderFactory.hashInt(this.errorBackgroundColor, result, 31);
      result = StringBuilderFactory.hashInt(this.backgroundColor, result, 31);
      result = StringBuilderFactory.hashInt(this.actionColor, result, 31);
      result = StringBuilderFactory.hashInt(this.actionTextColor, result, 31);
      result = StringBuilderFactory.hashInt(this.htmlCodeBlockTextColorInt, result, 31);
      result = StringBuilderFactory.hashInt(this.htmlCodeBlockBackgroundColorInt, result, 31);
      String errorText = this.errorText;
      result = (result + (errorText == null ? 0 : errorText.hashCode())) * 31;
      // The direction is dereferenced without a null check, relying on it never being null.
      result = (this.imageCellDirection.hashCode() + result) * 31;
      String authorizationToken = this.authorizationToken;
      // The last field is added without a final multiplication, matching the usual 31-based
      // scheme.
      return result + (authorizationToken != null ? authorizationToken.hashCode() : 0);
   }

   @Override
   public final String toString() {
      // Builds ImageCellState(uri=..., ..., authorizationToken=...) in declaration order; the
      // final call is given the token and ')' to finish the text.
      StringBuilder builder = new StringBuilder("ImageCellState(uri=");
      builder.append(this.uri);
      builder.append(", localUri=");
      builder.append(this.localUri);
      builder.append(", imageType=");
      builder.append(this.imageType);
      builder.append(", messageText=");
      builder.append(this.messageText);
      builder.append(", richTextMessage=");
      builder.append(this.richTextMessage);
      builder.append(", isError=");
      builder.append(this.isError);
      builder.append(", isPending=");
      builder.append(this.isPending);
      builder.append(", actions=");
      builder.append(this.actions);
      builder.append(", textColor=");
      builder.append(this.textColor);
      builder.append(", errorColor=");
      builder.append(this.errorColor);
      builder.append(", errorBackgroundColor=");
      builder.append(this.errorBackgroundColor);
      builder.append(", backgroundColor=");
      builder.append(this.backgroundColor);
      builder.append(", actionColor=");
      builder.append(this.actionColor);
      builder.append(", actionTextColor=");
      builder.append(this.actionTextColor);
      builder.append(", htmlCodeBlockTextColorInt=");
      builder.append(this.htmlCodeBlockTextColorInt);
      builder.append(", htmlCodeBlockBackgroundColorInt=");
      builder.append(this.htmlCodeBlockBackgroundColorInt);
      builder.append(", errorText=");
      builder.append(this.errorText);
      builder.append(", imageCellDirection=");
      builder.append(this.imageCellDirection);
      builder.append(", authorizationToken=");
      return StringBuilderFactory.appendAndClose(builder, this.authorizationToken, ')');
   }
}
