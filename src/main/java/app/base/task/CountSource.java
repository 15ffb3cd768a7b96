/*
 * Abstract source of a single integer count; subclasses decide how it is computed.
 */
package app.base.task;

public abstract class CountSource {

    public abstract int count();
}
