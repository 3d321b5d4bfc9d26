// Stand-in for the Udesk SDK's HtmlTagHandler, which no registry serves: an Html.TagHandler that
// strikes through the text of <strike>, <del> and <s> tags and leaves other tags' text as it is.
package cn.udesk.widget;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.StrikethroughSpan;

import org.xml.sax.XMLReader;

public class HtmlTagHandler implements Html.TagHandler {

    private static class Strike {
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (!"strike".equalsIgnoreCase(tag) && !"del".equalsIgnoreCase(tag) && !"s".equalsIgnoreCase(tag)) {
            return;
        }
        int len = output.length();
        if (opening) {
            output.setSpan(new Strike(), len, len, Spannable.SPAN_MARK_MARK);
        } else {
            Strike[] marks = output.getSpans(0, len, Strike.class);
            if (marks.length == 0) {
                return;
            }
            Strike mark = marks[marks.length - 1];
            int start = output.getSpanStart(mark);
            output.removeSpan(mark);
            if (start != len) {
                output.setSpan(new StrikethroughSpan(), start, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
