/*
 * Serializable producer interface whose implementations return a value of type T from build.
 */
package cn.selronia.executor;

import java.io.Serializable;

public interface IBuilder<T> extends Serializable {

    T build();

}
