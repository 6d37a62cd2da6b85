/*
 * Pairs a non-null piece of text with an optional source span, and cuts sub-slices whose span is
 * shifted to match.
 */
package app.markdown;

import source.SourceSpan;

public final class SourceSlice {

   public final CharSequence content;

   public final SourceSpan span;

   public SourceSlice(CharSequence content, SourceSpan span) {
      if (content != null) {
         this.content = content;
         this.span = span;
      } else {
         throw new NullPointerException("content must not be null");
      }
   }

   public final SourceSlice slice(int start, int end) {
      CharSequence text = this.content.subSequence(start, end);
      SourceSpan span = this.span;
      SourceSpan subSpan;
      if (span != null) {
         // For example, a span at column 4 sliced with slice(1, 3) gives column 5 and length 2,
         // while an empty range or a null span gives no span.
         int column = span.columnIndex + start;
         int length = end - start;
         if (length != 0) {
            subSpan = new SourceSpan(span.lineIndex, column, length);
         } else {
            subSpan = null;
         }
      } else {
         subSpan = null;
      }

      return new SourceSlice(text, subSpan);
   }
}
