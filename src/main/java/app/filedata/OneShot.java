package app.filedata;

/**
 * Holds a value that {@link #take()} hands out only once.
 */
public class OneShot<T>
{
	private final T value;
	private boolean consumed;

	public OneShot(T value)
	{
		this.value = value;
	}

	/** Returns the value at most once. */
	public final T take()
	{
		if (consumed) return null;
		consumed = true;
		return value;
	}

	/** Returns the value. */
	public final T get()
	{
		return value;
	}
}
