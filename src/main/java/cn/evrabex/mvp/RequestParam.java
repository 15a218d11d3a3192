/*
 * Empty marker interface; it declares no members to implement.
 */
package cn.evrabex.mvp;

public interface RequestParam {
}
