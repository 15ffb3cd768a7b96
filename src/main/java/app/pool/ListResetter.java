/*
 * Empties a List before a Glide FactoryPools pool takes it back, so reused lists start empty.
 */
package app.pool;

import com.bumptech.glide.util.pool.FactoryPools;

import java.util.List;

public class ListResetter implements FactoryPools.Resetter<List> {
    @Override
    public void reset(List object) {
        object.clear();
    }
}
