/*
 * Declares an empty class with no fields or methods.
 */
package FenreNex;

public class FenreNex_2
{

}
