/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package NorleTix;

public class NorleTix_2 {
}
