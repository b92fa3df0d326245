/*
 * Html.TagHandler that renders the custom list, code and quote tags that Html parsing passes to
 * it. List tags keep a stack of open list objects, and each list item is delegated to whichever
 * list is innermost, so nested lists know their depth. A code tag leaves a zero-width marker span
 * at its opening position. Its closing tag replaces the marked text with an escaped copy and
 * styles it as monospace. A q tag becomes curly quotes. Any tag can reach the code and q checks,
 * which run after the list switch.
 */
package app.html;

import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;

import kotlin.collections.ArrayDeque;
import kotlin.text.p_2;

import lists.HtmlList;
import lists.OrderedList;
import lists.UnorderedList;

import markup.CodeMarker;

import org.xml.sax.XMLReader;

import kotlin.jvm.internal.Intrinsics;

public final class ListCodeTagHandler implements Html.TagHandler {
  /**
   * Both colours are optional: when one is null, no span of that kind is added to code text.
   */
  public final Integer foregroundColor;
  public final Integer backgroundColor;
  // Stack of the lists that are currently open
  public final ArrayDeque openTags = new ArrayDeque();

  public ListCodeTagHandler(Integer foregroundColor, Integer backgroundColor) {
    this.foregroundColor = foregroundColor;
    this.backgroundColor = backgroundColor;
  }

  @Override
  public final void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
    Intrinsics.checkNotNullParameter(tag, "tag");
    Intrinsics.checkNotNullParameter(output, "output");
    Intrinsics.checkNotNullParameter(xmlReader, "xmlReader");
    // Switching on the hash and then calling equals gives the string match, so a hash collision
    // still needs the exact name.
    switch (tag.hashCode()) {
      case 504691636:
        if (tag.equals("unordered")) {
          if (!opening) {
            // A closing list tag pops the innermost list, so list tags must nest properly;
            // removeLast on an empty deque throws.
            openTags.removeLast();
            break;
          } else {
            openTags.addLast(new UnorderedList());
            break;
          }
        }
        break;
      case -1207109523:
        if (tag.equals("ordered")) {
          if (!opening) {
            openTags.removeLast();
            break;
          } else {
            openTags.addLast(new OrderedList());
            break;
          }
        }
        break;
      case 1346284721:
        if (tag.equals("listitem")) {
          // Items always go to the innermost open list, which last() throws on if no list is open;
          // the depth passed on close is size minus one, so items in a top-level list get 0 and
          // items in a list nested once get 1.
          HtmlList list = (HtmlList) openTags.last();
          if (opening) {
            list.openItem(output);
          } else {
            list.closeItem(output, openTags.size() - 1);
          }
        }
        break;
    }

    if (p_2.G1(tag, "code", true)) {
      int length = output.length();
      CodeMarker codeSpan = CodeMarker.INSTANCE;
      if (opening) {
        // The marker is a shared singleton placed as an empty range at the current end, which
        // records where the code text begins.
        output.setSpan(codeSpan, length, length, 0);
      } else {
        Object[] spans = output.getSpans(0, output.length(), CodeMarker.class);

        int start = -1;
        if (spans != null) {
          int len = spans.length;
          if (len != 0) {
            // Taking the start of the last marker found gives the most recent opening position.
            start = output.getSpanStart(spans[len - 1]);
          }
        }

        if (start != -1) {
          output.removeSpan(codeSpan);
          if (start != length) {
            // Replace the marked range with its escaped text, shown in monospace
            String text = TextUtils.htmlEncode(output.subSequence(start, length).toString());
            Intrinsics.checkNotNull(text);

            // The text is HTML-escaped before being parsed again, so markup inside the code comes
            // out as literal characters instead of being interpreted.
            String formattedText = p_2.L1(text, "\\n", "<br>");
            CharSequence parsedText = Html.fromHtml(formattedText, 0);
            Intrinsics.checkNotNullExpressionValue(parsedText, "fromHtml(...)");
            output.replace(start, length, parsedText);
            // The end is recomputed because the parsed text can differ in length from the range it
            // replaced; for example, a range from 5 to 12 replaced by 3 characters gives spans
            // from 5 to 8.
            int end = start + parsedText.length();

            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge later does not
            // pick up the code styling.
            output.setSpan(new TypefaceSpan("monospace"), start, end, 33);

            if (foregroundColor != null) {
              output.setSpan(new ForegroundColorSpan(foregroundColor), start, end, 33);
            }

            if (backgroundColor != null) {
              output.setSpan(new BackgroundColorSpan(backgroundColor), start, end, 33);
            }
          }
        }
      }
    }

    if (p_2.G1(tag, "q", true)) {
      if (opening) {
        // Opening and closing q tags become the left and right double quotation marks.
        output.append("\u201c");
      } else {
        output.append("\u201d");
      }
    }
  }
}
