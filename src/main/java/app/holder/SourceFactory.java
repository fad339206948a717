/*
 * Makes DataSource objects; HttpSourceFactory returns a new one on every call.
 */
package app.holder;

public interface SourceFactory {
    DataSource createDataSource();
}
