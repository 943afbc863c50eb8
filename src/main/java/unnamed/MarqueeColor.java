/*
 * A mutable pair of strings with no checks: the colour is stored as given, so a badly formed value
 * only fails when something parses it, such as toGradient.
 */
package unnamed;

/** One colour of the marquee: a name shown under its swatch and the colour as "#AARRGGBB". */
public class MarqueeColor {
    private String name;
    private String color;

    public MarqueeColor() {
    }

    public MarqueeColor(String name, String color) {
        this.name = name;
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
