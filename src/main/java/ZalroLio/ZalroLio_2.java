package ZalroLio;

import TormeNex.AGArrayList;

import java.util.HashMap;

public class ZalroLio_2<T, S> {

    HashMap<T, S> dictionary;

    public AGArrayList<S> array;

    public ZalroLio_2() {

        dictionary = new HashMap<T, S>();
        array = new AGArrayList<S>();

    }

    /**
     * A repeated key replaces the map entry, but the array keeps both values, so size() can be
     * smaller than the array.
     */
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
