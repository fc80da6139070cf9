/*
 * Declares methods that each return a T, one chosen by an arbitrary key object.
 */
package cn.selronia.executor;

public interface ISelector<T> {

    T next();

    T last();

    T random();

    T select(Object key);

}
