/*
 * Sample publication item built from a page index: G0_2.i produces the name and the id text from
 * the index with the prefixes "Publication " and "PublicationId ", the asset id is the index in
 * decimal, and the description is fixed text.
 */
package app.screen;

import com.google.android.gms.internal.measurement.G0_2;

import items.PublicationItem;

public final class SamplePublication implements PublicationItem {
    public final int pageIndex;
    public final String assetId;
    public final String description;
    public final String publicationIdText;
    public final String publicationName;

    public SamplePublication(int pageIndex) {
        this.publicationIdText = G0_2.i(pageIndex, "PublicationId ");
        this.pageIndex = pageIndex;
        this.publicationName = G0_2.i(pageIndex, "Publication ");
        // This follows the same id rule as SampleDatacard, so a datacard and a publication for one
        // page share an asset id.
        this.assetId = String.valueOf(pageIndex);
        this.description = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Praesent et pellentesque dui. Curabitur eget congue ante, ac ullamcorper mauris.";
    }

    public final String getAssetId() {
        return this.assetId;
    }

    public final String getName() {
        return this.publicationName;
    }

    public final int getPageIndex() {
        return this.pageIndex;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getPublicationIdText() {
        return this.publicationIdText;
    }
}
