/*
 * Argument type for the load and read methods; it declares no fields or methods.
 */
package teltaria;

public class PyroLoadOptions {
}
