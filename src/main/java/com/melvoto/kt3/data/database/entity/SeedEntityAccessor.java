package com.melvoto.kt3.data.database.entity;

// Dispatches to one of SeedEntity's accessors chosen by selector.
public final class SeedEntityAccessor implements na.a_2 {
    public SeedEntityAccessor(final SeedEntity seedEntity, final int selector) {
        this.selector = selector;
        this.entity = seedEntity;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 3 map to fixed accessors. Any other value, including negatives, falls to
        // the filtered members.
        switch (this.selector) {
            case 0:
                return this.entity.getKeyNames();
            case 1:
                return this.entity.getKeyNamesSQLSeparator();
            case 2:
                return this.entity.getIdentifier();
            case 3:
                return this.entity.getColumns();
            default:
                return this.entity.getFilteredMembers();
        }
    }

    public final int selector;
    public final SeedEntity entity;
}
