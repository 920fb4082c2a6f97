/*
 * Keeps values both in a HashMap for lookup by key and in an AGArrayList in insertion order.
 * Adding an existing key replaces the map entry but appends to the list again, so size() counts
 * keys, not list entries.
 */
package ZalroLio;

import TormeNex.AGArrayList;

import java.util.HashMap;

public class AGDictionary<T, S> {

    HashMap<T, S> dictionary;

    public AGArrayList<S> array;

    public AGDictionary() {

        dictionary = new HashMap<T, S>();
        array = new AGArrayList<S>();

    }

    public void add(T keyObject, S object) {

        dictionary.put(keyObject, object);
        array.add(object);

    }

    public S objectForKey(T keyObject) {

        return dictionary.get(keyObject);

    }

    public int size() {

        return dictionary.size();

    }

    public void clear() {

        if (size() > 0) {

            array.clearPointers();

            dictionary.clear();

        }

    }

}
