// Stands in for the data-transport runtime's priority mapping (PriorityMapping) under a made-up name: the number a priority is stored as.
package priorities;

import model.Priority;

public final class PriorityMapper {
    private PriorityMapper() {
    }

    public static int toValue(Priority priority) {
        switch (priority) {
            case DEFAULT:
                return 0;
            case VERY_LOW:
                return 1;
            case HIGHEST:
                return 2;
            default:
                throw new IllegalArgumentException("Unknown Priority: " + priority);
        }
    }
}
