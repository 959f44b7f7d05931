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
        // filteredMembersOf.
        switch (this.selector) {
            case 0:
                return SeedEntity.joinedKeyNames(this.entity);
            case 1:
                return SeedEntity.joinedKeyNamesSql(this.entity);
            case 2:
                return SeedEntity.identifierOf(this.entity);
            case 3:
                return SeedEntity.columnsOf(this.entity);
            default:
                return SeedEntity.filteredMembersOf(this.entity);
        }
    }

    public final int selector;
    public final SeedEntity entity;
}
