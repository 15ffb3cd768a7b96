/*
 * Models a resource that can be released, with a private constructor so only the nested classes
 * here can subclass it.
 */
package app.pool;

public abstract class Releasable {
    private Releasable() {}

    public abstract void release();

    public static class ReleaseOnce extends Releasable {
        public volatile boolean released;

        // 已释放时抛出异常
        @Override
        public void release() {
            // A second call throws instead of releasing twice; the flag is volatile so other
            // threads see it once set.
            if (released) {
                throw new IllegalStateException("Already released");
            }
            released = true;
        }
    }
}
