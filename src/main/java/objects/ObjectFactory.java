package objects;

public interface ObjectFactory {
    Object construct();
}
