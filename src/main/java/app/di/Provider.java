package app.di;

public interface Provider<T> extends jh.a_2<T> {
}
