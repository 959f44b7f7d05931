/*
 * Fixed sample datacard for a page index: the asset id is the index written as a decimal string,
 * so page 3 gives "3", while the type, name and description are constants shared by every
 * instance.
 */
package app.screen;

import datacard.DatacardType;

import items.DatacardItem;

public final class SampleDatacard implements DatacardItem {
    public final String assetId;
    public final DatacardType datacardType;
    public final String description;
    public final int pageIndex;

    /**
     * pageIndex is stored as given, and negative values are accepted, giving ids such as "-1".
     */
    public SampleDatacard(int pageIndex) {
        this.assetId = String.valueOf(pageIndex);
        this.datacardType = DatacardType.Datacard;
        this.pageIndex = pageIndex;
        this.description = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Praesent et pellentesque dui. Curabitur eget congue ante, ac ullamcorper mauris.";
    }

    public final DatacardType getDatacardType() {
        return this.datacardType;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getAssetId() {
        return this.assetId;
    }

    public final String getName() {
        return "Vespid Stingwings";
    }

    public final int getPageIndex() {
        return this.pageIndex;
    }
}
