/*
 * Supplies new empty ArrayLists to a Glide FactoryPools pool when it has none to reuse.
 */
package app.pool;

import com.bumptech.glide.util.pool.FactoryPools;

import java.util.ArrayList;

public class ArrayListFactory implements FactoryPools.Factory<ArrayList> {
    @Override
    public ArrayList create() {
        return new ArrayList();
    }
}
