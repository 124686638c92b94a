// Stand-in for malilib's boolean option.
package fi.dy.masa.malilib.config.options;

public class ConfigBoolean {
    private boolean value;
    public boolean getBooleanValue() { return value; }
    public void setBooleanValue(boolean value) { this.value = value; }
}
