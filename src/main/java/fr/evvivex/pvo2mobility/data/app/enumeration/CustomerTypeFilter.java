/*
 * Predicate over CustomerType values that keeps a key fixed at construction and answers each test
 * through CustomerType.nameMatches with it.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import java.util.function.Predicate;

public final class CustomerTypeFilter implements Predicate<CustomerType> {

    public final String key;

    public CustomerTypeFilter(String key) {
        this.key = key;
    }

    @Override
    public boolean test(CustomerType customerType) {
        return CustomerType.nameMatches(key, customerType);
    }
}
