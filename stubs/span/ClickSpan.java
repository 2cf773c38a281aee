// Stand-in for the shrunk package `span` (also named LinkSpan in the code): ClickSpan, a clickable text span
// whose onClick the caller supplies.
package span;

import android.text.style.ClickableSpan;

public abstract class ClickSpan extends ClickableSpan {
}
