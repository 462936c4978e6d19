// Stand-in for Cloud Firestore (not served): a query over one collection of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Runs each query synchronously over the in-memory store, unlike the real client, which answers
 * from the backend or its cache.
 */
public class Query {

    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    private static final class Filter {
        final String field;
        final Object value;

        Filter(String field, Object value) {
            this.field = field;
            this.value = value;
        }
    }

    private static final class Order {
        final String field;
        final Direction direction;

        Order(String field, Direction direction) {
            this.field = field;
            this.direction = direction;
        }
    }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<Filter> filters;
    private final List<Order> orders;
    private final long limit;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, Collections.<Filter>emptyList(), Collections.<Order>emptyList(), -1);
    }

    private Query(FirebaseFirestore firestore, String collectionPath, List<Filter> filters, List<Order> orders, long limit) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        final List<Filter> more = new ArrayList<>(filters);
        more.add(new Filter(field, DataMapper.normalise(value)));
        return new Query(firestore, collectionPath, more, orders, limit);
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        final List<Order> more = new ArrayList<>(orders);
        more.add(new Order(field, direction));
        return new Query(firestore, collectionPath, filters, more, limit);
    }

    public Query limit(long limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
        }
        return new Query(firestore, collectionPath, filters, orders, limit);
    }

    public Task<QuerySnapshot> get() {
        // The task is already complete when returned, while the real get() finishes later.
        return Tasks.forResult(run());
    }

    /**
     * Every event passes a null error here, while the real client passes a
     * FirebaseFirestoreException to the listener when listening fails.
     */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return firestore.store.listen(new InMemoryStore.Watch<QuerySnapshot>(listener) {
            @Override
            QuerySnapshot compute() {
                return run();
            }

            @Override
            boolean same(QuerySnapshot a, QuerySnapshot b) {
                return a.sameAs(b);
            }
        });
    }

    /**
     * The documents of the collection that match every filter and have every ordered field, sorted
     * by the orders and then by id (in the direction of the last order), cut to the limit.
     */
    QuerySnapshot run() {
        final List<QueryDocumentSnapshot> matches = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : firestore.store.readCollection(collectionPath).entrySet()) {
            if (matches(e.getValue())) {
                matches.add(new QueryDocumentSnapshot(firestore, e.getKey(), e.getValue()));
            }
        }
        final Direction idDirection = orders.isEmpty() ? Direction.ASCENDING : orders.get(orders.size() - 1).direction;
        Collections.sort(matches, (a, b) -> {
            for (Order order : orders) {
                final int c = DataMapper.compare(DataMapper.getField(a.data, order.field), DataMapper.getField(b.data, order.field));
                if (c != 0) {
                    return order.direction == Direction.ASCENDING ? c : -c;
                }
            }
            final int c = a.getId().compareTo(b.getId());
            return idDirection == Direction.ASCENDING ? c : -c;
        });
        final List<QueryDocumentSnapshot> result = limit >= 0 && matches.size() > limit
                ? new ArrayList<>(matches.subList(0, (int) limit)) : matches;
        return new QuerySnapshot(result);
    }

    private boolean matches(Map<String, Object> data) {
        for (Filter filter : filters) {
            final Object value = DataMapper.getField(data, filter.field);
            if (value == DataMapper.MISSING || DataMapper.compare(value, filter.value) != 0) {
                return false;
            }
        }
        for (Order order : orders) {
            // A document without an ordered field is left out of the result.
            if (DataMapper.getField(data, order.field) == DataMapper.MISSING) {
                return false;
            }
        }
        return true;
    }
}
