/*
 * Defines order-status constants, each tied to a string resource for its display label.
 * values(context) loads every label through OrderStatusLabelLoader before returning the list.
 * get(name, context) then scans that list with OrderStatusNameMatcher, so any lookup also
 * refreshes all labels.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import fr.evvivex.pvo2mobility.R;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;

public enum OrderStatus {

    ONGOING(R.string.value_order_status_ongoing),
    ACCEPTED(R.string.value_order_status_accepted),
    CANCELLED(R.string.value_order_status_cancelled),
    VALIDATE(R.string.value_order_status_validate);

    private int resource;
    private String label;

    OrderStatus(int resource) {
        this.resource = resource;
    }

    public static void loadLabel(Context context, OrderStatus status) {
        status.label = context.getString(status.resource);
    }

    public static List<OrderStatus> values(Context context) {
        List<OrderStatus> orderStatusList = Arrays.asList(OrderStatus.values());

        orderStatusList.stream().forEach(new OrderStatusLabelLoader(context));

        return orderStatusList;
    }

    /**
     * Matching is exact and case-sensitive on the enum name: get("ACCEPTED", ctx) returns
     * ACCEPTED, while get("accepted", ctx) or a null name returns null.
     */
    public static OrderStatus get(String name, Context context) {
        Optional<OrderStatus> operatorMatchingName = values(context)
                .stream()
                .filter(new OrderStatusNameMatcher(name))
                .findFirst();

        return operatorMatchingName.isPresent() ?
                operatorMatchingName.get() : null;
    }

    public String getLabel() {
        return label;
    }

    /**
     * A null name gives false, because name() is never null and equals(null) is false.
     */
    public static boolean matchesName(String name, OrderStatus file) {
        return file.name().equals(name);
    }

    @Override
    public String toString() {
        return null != label ? label : this.name();
    }
}
