package actionmode;

/** An action mode that a callback is told about. */
public class ActionModeRef {
}
