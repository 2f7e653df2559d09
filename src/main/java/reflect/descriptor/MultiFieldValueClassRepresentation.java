/*
 * Describes a value class backed by several properties, given as a list of name-to-type pairs. It
 * builds a map keyed by name from that list so that name lookups are direct.
 */
package reflect.descriptor;

import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.jvm.internal.impl.name.Name;

public final class MultiFieldValueClassRepresentation extends ValueClassRepresentation
{
    private final List underlyingProperties;
    private final Map propertyTypesByName;

    public MultiFieldValueClassRepresentation(List underlyingPropertyNamesToTypes) {
        super(null);
        Intrinsics.checkNotNullParameter(underlyingPropertyNamesToTypes,
                "underlyingPropertyNamesToTypes");
        this.underlyingProperties = underlyingPropertyNamesToTypes;
        // toMap keeps one entry per distinct name, so a map smaller than the list means a repeated
        // name. For example, pairs (x, Int) and (x, Long) give a one-entry map against a list of
        // two, and the constructor throws.
        Map propertyMap = MapsKt.toMap((Iterable)this.getUnderlyingProperties());
        if (propertyMap.size() != this.getUnderlyingProperties().size()) {
            throw new IllegalArgumentException("Some properties have the same names");
        } else {
            propertyTypesByName = propertyMap;
        }
    }

    @Override
    public boolean containsName(Name name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Membership is checked against the map's keys, so any one of the property names matches.
        return this.propertyTypesByName.containsKey(name);
    }

    public List getUnderlyingProperties() {
        return this.underlyingProperties;
    }

    @Override
    public String toString() {
        return "MultiFieldValueClassRepresentation(underlyingPropertyNamesToTypes=" + this.getUnderlyingProperties() + ")";
    }

}
