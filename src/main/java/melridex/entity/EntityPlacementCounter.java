/*
 * Counts, for each planned entity spawn, how many entities it needs and how many matching entities
 * already sit in the client world near it. A spawn needs itself plus every passenger nested in its
 * NBT. totals groups spawns by floored block position and sums each group's need. assignNearest
 * then gives each nearby world entity to at most one group: first by a placement command tag,
 * otherwise by the closest spawn of the same type. The result pairs need and have per spawn key,
 * with have capped at need.
 */
package melridex.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_7923;

public final class EntityPlacementCounter {
    /**
     * Widening applied to each group's target region before querying the world, so candidates are
     * gathered from around the target; the distance test below still decides acceptance.
     */
    private static final double SEARCH_EXPAND = 4.0;
    /**
     * Acceptance radius for the fallback match, compared squared: 0.6 becomes 0.36, so an entity
     * 0.5 off (0.25) is taken and one 0.7 off (0.49) is not.
     */
    private static final double ACCEPT_DISTANCE = 0.6;

    private EntityPlacementCounter() {
    }

    /**
     * Returns, per position key, how many world entities (with everything countPassengers finds on
     * them) belong to that group; the map is empty when the world is null or no group has a
     * resolvable type.
     */
    private static Map<String, Integer> assignNearest(class_638 world, Map<String, List<EntitySpawn>> groups) {
        Map<String, Integer> have = new HashMap<>();
        if (world == null || groups.isEmpty()) {
            return have;
        }
        Map<String, EntitySpawn> representatives = new LinkedHashMap<>();
        Map<String, class_1299<?>> types = new HashMap<>();
        Map<String, class_238> searches = new HashMap<>();
        for (Map.Entry<String, List<EntitySpawn>> entry : groups.entrySet()) {
            // The first spawn stands for the whole group; lists are never empty because totals
            // creates each one on its first add.
            EntitySpawn spawn = entry.getValue().get(0);
            class_1299<?> type = class_7923.field_41177.method_63535(spawn.type());
            // Groups whose type the registry lookup cannot resolve are left out, so totals falls
            // back to a have count of zero for them.
            if (type == null) {
                continue;
            }
            class_238 target = type.method_58629(spawn.x(), spawn.y(), spawn.z());
            representatives.put(entry.getKey(), spawn);
            types.put(entry.getKey(), type);
            searches.put(entry.getKey(), target.method_1014(SEARCH_EXPAND));
        }
        if (representatives.isEmpty()) {
            return have;
        }
        // Search regions can overlap, so this LinkedHashMap keyed by entity keeps each candidate
        // once, in discovery order, and no entity is counted twice.
        Map<class_1297, Boolean> candidates = new LinkedHashMap<>();
        for (class_238 search : searches.values()) {
            for (class_1297 existing : world.method_8335(null, search)) {
                candidates.put(existing, Boolean.TRUE);
            }
        }
        for (class_1297 existing : candidates.keySet()) {
            // Only entities whose method_5854 is null are matched; each match then adds what
            // countPassengers reaches through method_5685.
            if (existing.method_5854() != null) {
                continue;
            }
            String nearest = null;
            Set<String> commandTags = existing.method_5752();
            // A command tag equal to a group's placementTag wins outright; types are compared by
            // identity, and the first such group in insertion order is taken.
            for (Map.Entry<String, EntitySpawn> entry : representatives.entrySet()) {
                if (types.get(entry.getKey()) == existing.method_5864()
                        && commandTags.contains(EntitySpawn.placementTag(entry.getValue()))) {
                    nearest = entry.getKey();
                    break;
                }
            }
            double nearestDistance = Double.MAX_VALUE;
            // Without a tag match, fall back to the same-type group whose representative lies
            // closest, provided it is within ACCEPT_DISTANCE.
            if (nearest == null) {
                for (Map.Entry<String, EntitySpawn> entry : representatives.entrySet()) {
                    if (types.get(entry.getKey()) != existing.method_5864()) {
                        continue;
                    }
                    EntitySpawn spawn = entry.getValue();
                    // squared distance, so compare against the squared limit
                    double distance = existing.method_73189().method_1028(spawn.x(), spawn.y(), spawn.z());
                    if (distance <= ACCEPT_DISTANCE * ACCEPT_DISTANCE && distance < nearestDistance) {
                        nearestDistance = distance;
                        nearest = entry.getKey();
                    }
                }
            }
            if (nearest != null) {
                // A matched entity adds itself plus every entity countPassengers reaches, e.g. one
                // carrying an entity that carries another adds 3.
                have.merge(nearest, 1 + countPassengers(existing), Integer::sum);
            }
        }
        return have;
    }

    /**
     * Depth-first count of every entity below this one via method_5685, not counting the entity
     * itself; an entity with none yields 0.
     */
    private static int countPassengers(class_1297 entity) {
        int count = 0;
        for (class_1297 passenger : entity.method_5685()) {
            count += 1 + countPassengers(passenger);
        }
        return count;
    }

    /**
     * Same count taken from spawn NBT: null or a missing "Passengers" list gives 0, entries that
     * are not compounds are ignored, and each compound adds 1 plus its own nested count.
     */
    public static int countPassengers(class_2487 nbt) {
        if (nbt == null) {
            return 0;
        }
        Optional<class_2499> list = nbt.method_10554("Passengers");
        if (list.isEmpty()) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < list.get().size(); i++) {
            if (list.get().get(i) instanceof class_2487 passenger) {
                count += 1 + countPassengers(passenger);
            }
        }
        return count;
    }

    /**
     * Groups spawns by type and floored coordinates, e.g. type t at (10.7, 64.0, -3.2) gives
     * "t@10,64,-4"; floor rather than an int cast keeps negative coordinates in the right block.
     */
    public static String positionKey(EntitySpawn spawn) {
        return spawn.type() + "@" + (int) Math.floor(spawn.x()) + ","
            + (int) Math.floor(spawn.y()) + "," + (int) Math.floor(spawn.z());
    }

    /**
     * Builds need per position group, matches world entities once for all groups, then gives every
     * spawn its group's pair as [need, have].
     */
    public static Map<String, int[]> totals(class_638 world, List<EntitySpawn> spawns) {
        Map<String, int[]> result = new HashMap<>();
        Map<String, List<EntitySpawn>> groups = new LinkedHashMap<>();
        for (EntitySpawn spawn : spawns) {
            groups.computeIfAbsent(positionKey(spawn), key -> new ArrayList<>()).add(spawn);
        }
        Map<String, Integer> projectedByPos = new HashMap<>();
        for (Map.Entry<String, List<EntitySpawn>> entry : groups.entrySet()) {
            // Need sums every spawn in the group: two spawns with 2 and 0 nested passengers give 3
            // + 1 = 4.
            int need = 0;
            for (EntitySpawn spawn : entry.getValue()) {
                need += 1 + countPassengers(spawn.nbt());
            }
            projectedByPos.put(entry.getKey(), need);
        }
        Map<String, Integer> existingByPos = assignNearest(world, groups);
        for (EntitySpawn spawn : spawns) {
            String posKey = positionKey(spawn);
            int need = projectedByPos.getOrDefault(posKey, 1);
            // Caps have at need, so surplus entities nearby never report more than the group asks
            // for.
            int have = Math.min(existingByPos.getOrDefault(posKey, 0), need);
            // Spawns sharing a position share one pair; spawns with equal keys overwrite each
            // other, and the last one is kept.
            result.put(spawn.key(), new int[]{need, have});
        }
        return result;
    }

    /**
     * Uses the client's current field_1687 world; when it is null, every spawn gets have 0.
     */
    public static Map<String, int[]> totals(List<EntitySpawn> spawns) {
        return totals(class_310.method_1551().field_1687, spawns);
    }
}
