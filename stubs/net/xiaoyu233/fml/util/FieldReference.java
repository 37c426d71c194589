// Stand-in for the loader's holder of a setting's value.
package net.xiaoyu233.fml.util;

public class FieldReference<T> {
	private T value;

	public FieldReference(T value) {
		this.value = value;
	}

	public T get() {
		return value;
	}

	public void set(T value) {
		this.value = value;
	}
}
