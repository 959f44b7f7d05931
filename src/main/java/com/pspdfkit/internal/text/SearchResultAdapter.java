/*
 * Backs a list of search hits. addResults merges SearchResult entries into the shared results
 * list, sorts it and notifies the list, and getView turns each entry into a row with a page label
 * and a snippet whose matched range is highlighted. Rows are recycled through a
 * SearchItemViewHolder kept in the view tag, which gets its text colors once, when the row is
 * inflated. SearchColors is a mutable color holder read in the constructor (for the highlight
 * spans) and at inflation (for row background and text colors). Later changes to it therefore
 * reach only rows inflated afterwards, and never the highlight spans.
 */
package com.pspdfkit.internal.text;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.R;
import com.pspdfkit.document.search.SearchResult;
import com.pspdfkit.internal.utilities.LocalizationUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Adapter for the search result list.
 */
public class SearchResultAdapter extends BaseAdapter {

    /**
     * Kept in SearchResult natural order by addResults; code that changes this public list
     * directly must sort it and call notifyDataSetChanged itself.
     */
    public final List<SearchResult> results = new ArrayList<>();
    /**
     * Built once from the colors in the constructor and attached to every row's snippet, so one
     * span instance is shared by all rows.
     */
    public final BackgroundColorSpan highlightBackground;
    public final ForegroundColorSpan highlightForeground;
    private final View parentView;
    private final LayoutInflater inflater;
    private final SearchColors colors;
    private final int itemLayoutRes;
    private final boolean showPageLabels;

    /**
     * Creates new search result adapter.
     */
    public SearchResultAdapter(@NonNull final View parentView, final SearchColors colors,
                        @LayoutRes final int itemLayoutRes, final boolean showPageLabels) {
        this.parentView = parentView;
        this.inflater = (LayoutInflater) parentView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Requires a non-null colors, since the static getters read its fields directly.
        this.highlightBackground = new BackgroundColorSpan(SearchColors.getHighlightBackgroundColor(colors));
        this.highlightForeground = new ForegroundColorSpan(SearchColors.getHighlightForegroundColor(colors));
        this.colors = colors;
        this.itemLayoutRes = itemLayoutRes;
        this.showPageLabels = showPageLabels;
    }

    public SearchResult getItem(final int position) {
        return results.get(position);
    }

    public int getCount() {
        return results.size();
    }

    public long getItemId(final int position) {
        // The id is the result's hashCode widened to long, so two results with the same hash get
        // the same id.
        return results.get(position).hashCode();
    }

    public View getView(final int position, View convertView, final ViewGroup parent) {
        SearchItemViewHolder viewHolder;
        // A null convertView means there is no recycled row, so one is inflated with the parent's
        // layout params but left unattached, since the list attaches the returned view itself;
        // background and text colors are applied only here.
        if (convertView == null) {
            convertView = inflater.inflate(itemLayoutRes, parent, false);
            convertView.setBackgroundColor(SearchColors.getBackgroundColor(colors));
            viewHolder = new SearchItemViewHolder(
                    convertView.findViewById(R.id.pspdf__search_item_page),
                    convertView.findViewById(R.id.pspdf__search_item_snippet),
                    colors);
            // The holder is stored in the tag so the else branch can cast it back when the row is
            // recycled.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SearchItemViewHolder) convertView.getTag();
        }

        final SearchResult result = results.get(position);
        // The views are looked up by id and are null if the item layout lacks them; each part is
        // skipped then.
        if (viewHolder.pageView != null) {
            bindPageLabel(viewHolder.pageView, result);
        }
        if (viewHolder.snippetView != null) {
            // The else branch clears the text so a recycled row does not keep the previous
            // result's snippet.
            if (result.snippet != null) {
                final SpannableString highlightedSnippet = new SpannableString(result.snippet.text);
                // setSpan covers start up to but excluding end; for the snippet "a quick fox" with
                // start 2 and end 7, both spans cover "quick".
                final int startOffset = result.snippet.rangeInSnippet.getStartPosition();
                final int endOffset = result.snippet.rangeInSnippet.getEndPosition();
                highlightedSnippet.setSpan(highlightBackground, startOffset, endOffset, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                highlightedSnippet.setSpan(highlightForeground, startOffset, endOffset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.snippetView.setText(highlightedSnippet);
            } else {
                // No snippet available, clear the view.
                viewHolder.snippetView.setText("");
            }
        }
        return convertView;
    }

    /**
     * Uses the document's own page label when showPageLabels is set and the document returns one;
     * otherwise it falls back to the localized numbered string with a one-based page, so pageIndex
     * 0 shows page 1.
     */
    private void bindPageLabel(@NonNull TextView pageTextView, @NonNull SearchResult result) {
        String pageLabel = null;
        if (showPageLabels) {
            pageLabel = result.document.getPageLabel(result.pageIndex, false);
        }

        if (pageLabel == null) {
            pageLabel = LocalizationUtils.getLocalizedString(
                    parentView.getContext(), R.string.pspdf__page_with_number,
                    pageTextView, (result.pageIndex + 1));
        }

        pageTextView.setText(pageLabel);
    }

    /**
     * Add new results to result list.
     */
    public void addResults(@NonNull List<SearchResult> results) {
        // Duplicates are kept, and the whole list is sorted again after each batch, so batches
        // arriving out of order still end up ordered; rows reflect the change only after
        // notifyDataSetChanged.
        this.results.addAll(results);
        Collections.sort(this.results);
        notifyDataSetChanged();
    }

    /**
     * Caches a row's page and snippet TextViews; either may be null when the layout lacks it.
     */
    public static class SearchItemViewHolder {
        public final TextView snippetView;
        public final TextView pageView;

        public SearchItemViewHolder(@Nullable TextView pageView, @Nullable TextView snippetView,
                                    @NonNull SearchColors colors) {
            this.snippetView = snippetView;
            this.pageView = pageView;
            // Text colors are set once, at creation, so recycled rows keep the colors applied when
            // they were inflated.
            if (snippetView != null) {
                snippetView.setTextColor(SearchColors.getSnippetTextColor(colors));
            }
            if (pageView != null) {
                pageView.setTextColor(SearchColors.getPageTextColor(colors));
            }
        }
    }

    /**
     * Some colors used in the search view.
     */
    public static class SearchColors {
        /**
         * Fields never set stay 0, which Android reads as a fully transparent color.
         */
        private int backgroundColor;
        private int pageTextColor;
        private int snippetTextColor;
        private int highlightBackgroundColor;
        private int highlightForegroundColor;

        public static int getBackgroundColor(SearchColors colors) {
            return colors.backgroundColor;
        }

        public static int getPageTextColor(SearchColors colors) {
            return colors.pageTextColor;
        }

        public static int getSnippetTextColor(SearchColors colors) {
            return colors.snippetTextColor;
        }

        public static int getHighlightBackgroundColor(SearchColors colors) {
            return colors.highlightBackgroundColor;
        }

        public static int getHighlightForegroundColor(SearchColors colors) {
            return colors.highlightForegroundColor;
        }

        public void setHighlightBackgroundColor(int highlightBackgroundColor) {
            this.highlightBackgroundColor = highlightBackgroundColor;
        }

        public void setHighlightForegroundColor(int highlightForegroundColor) {
            this.highlightForegroundColor = highlightForegroundColor;
        }

        public void setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public void setSnippetTextColor(int snippetTextColor) {
            this.snippetTextColor = snippetTextColor;
        }

        public void setPageTextColor(int pageTextColor) {
            this.pageTextColor = pageTextColor;
        }
    }
}
