/*
 * Lets Clojure functions stand in for an HTML parser callback. Each overridden method looks up a
 * function stored under its own name in the shared map. If one is found, it calls it with this
 * plus the original arguments; otherwise it runs the ParserCallback behaviour.
 * __initClojureFnMappings must run before __updateClojureFnMappings, because the update calls cons
 * on the current map.
 */
package cider.nrepl.middleware.util.java.parser.proxy$javax.swing.text.html;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;

public class HTMLEditorKit$ParserCallback$ff19274a extends HTMLEditorKit.ParserCallback implements IProxy {
  /**
   * Volatile so that a map swapped in on one thread is seen by parser callbacks running on
   * another. The map is replaced as a whole, never changed in place.
   */
  private volatile IPersistentMap __clojureFnMap;

  public void __initClojureFnMappings(IPersistentMap m) { __clojureFnMap = m; }
  /**
   * cons of a map onto a map merges it, and keys in m win. For example, {"flush" f1} updated with
   * {"flush" f2} dispatches flush to f2.
   */
  public void __updateClojureFnMappings(IPersistentMap m) { __clojureFnMap = (IPersistentMap) __clojureFnMap.cons(m); }
  public IPersistentMap __getClojureFnMappings() { return __clojureFnMap; }

  /**
   * The try exists because super.clone declares the checked CloneNotSupportedException; rethrow
   * lets it escape unchanged.
   */
  public Object clone() {
      try {
          Object f = RT.get(__clojureFnMap,"clone");
          return (f != null)
                      ? ((IFn)f).invoke(this)
                      : super.clone();
      } catch(Throwable e) {
          throw rethrow(e);
      }
  }
  /**
   * super.flush declares a checked exception, so it is caught and rethrown as is rather than
   * wrapped.
   */
  public void flush() {
      try {
          Object f = RT.get(__clojureFnMap,"flush");
          if(f != null)
              ((IFn)f).invoke(this);
          else
              super.flush();
      } catch(Throwable e) {
          throw rethrow(e);
      }
  }
  /**
   * The int position is boxed when passed to invoke, so the function receives a Long or Integer
   * object, not a primitive.
   */
  public void handleEndTag(HTML.Tag tag, int pos) {
      Object f = RT.get(__clojureFnMap,"handleEndTag");
      if(f != null)
          ((IFn)f).invoke(this, tag, pos);
      else
          super.handleEndTag(tag, pos);
  }
  public void handleStartTag(HTML.Tag tag, MutableAttributeSet attributeSet, int pos) {
      Object f = RT.get(__clojureFnMap,"handleStartTag");
      if(f != null)
          ((IFn)f).invoke(this, tag, attributeSet, pos);
      else
          super.handleStartTag(tag, attributeSet, pos);
  }
  public void handleSimpleTag(HTML.Tag tag, MutableAttributeSet attributeSet, int pos) {
      Object f = RT.get(__clojureFnMap,"handleSimpleTag");
      if(f != null)
          ((IFn)f).invoke(this, tag, attributeSet, pos);
      else
          super.handleSimpleTag(tag, attributeSet, pos);
  }
  public String toString() {
      Object f = RT.get(__clojureFnMap,"toString");
      return (f != null)
                  ? (String) ((IFn)f).invoke(this)
                  : super.toString();
  }
  /**
   * Goes through Number so the function may return any numeric type; for example, a Long 42
   * becomes int 42.
   */
  public int hashCode() {
      Object f = RT.get(__clojureFnMap,"hashCode");
      return (f != null)
                  ? ((Number) ((IFn)f).invoke(this)).intValue()
                  : super.hashCode();
  }
  /**
   * The function's result is cast to Boolean, so it must return a Boolean rather than nil or
   * another truthy value.
   */
  public boolean equals(Object obj) {
      Object f = RT.get(__clojureFnMap,"equals");
      return (f != null)
                  ? ((Boolean) ((IFn)f).invoke(this, obj)).booleanValue()
                  : super.equals(obj);
  }
  public void handleComment(char [] data, int pos) {
      Object f = RT.get(__clojureFnMap,"handleComment");
      if(f != null)
          ((IFn)f).invoke(this, data, pos);
      else
          super.handleComment(data, pos);
  }
  public void handleText(char [] data, int pos) {
      Object f = RT.get(__clojureFnMap,"handleText");
      if(f != null)
          ((IFn)f).invoke(this, data, pos);
      else
          super.handleText(data, pos);
  }
  public void handleEndOfLineString(String string) {
      Object f = RT.get(__clojureFnMap,"handleEndOfLineString");
      if(f != null)
          ((IFn)f).invoke(this, string);
      else
          super.handleEndOfLineString(string);
  }
  public void handleError(String errorMsg, int pos) {
      Object f = RT.get(__clojureFnMap,"handleError");
      if(f != null)
          ((IFn)f).invoke(this, errorMsg, pos);
      else
          super.handleError(errorMsg, pos);
  }

  // Rethrows any throwable without wrapping it, bypassing checked-exception rules.
  private static <T extends Throwable> RuntimeException rethrow(final Throwable e) throws T {
      // The cast to T is erased at runtime, so the original Throwable propagates untouched. The
      // RuntimeException return type only lets callers write throw.
      throw (T) e;
  }
}
