/*
 * Builds a javax.tools file object whose methods can each be taken over by a Clojure function.
 * Each override looks up a function under the method's name in the shared map and calls it with
 * this and the arguments, falling back to SimpleJavaFileObject when none is mapped. The
 * constructor fixes the URI and kind in the superclass, and the map is set afterwards through the
 * IProxy methods. Methods whose superclass versions declare IOException wrap the call and rethrow
 * any Throwable without wrapping.
 */
package cider.nrepl.middleware.util.java.parser.proxy$javax.tools;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.net.URI;

import javax.lang.model.element.Modifier;
import javax.lang.model.element.NestingKind;
import javax.tools.JavaFileObject;
import javax.tools.SimpleJavaFileObject;

/**
 * Dispatch is by method name only, so one function serves every overload that shares a name.
 */
public class SimpleJavaFileObject$ff19274a extends SimpleJavaFileObject implements IProxy {
  private volatile IPersistentMap __clojureFnMap;

  public void __initClojureFnMappings(IPersistentMap m) { __clojureFnMap = m; }
  /**
   * Merges m over the current map, so the init method must have run first or cons is called on
   * null.
   */
  public void __updateClojureFnMappings(IPersistentMap m) { __clojureFnMap = (IPersistentMap) __clojureFnMap.cons(m); }
  public IPersistentMap __getClojureFnMappings() { return __clojureFnMap; }

  /**
   * The URI and kind go straight to the superclass; the fallback toUri, getName and getKind report
   * them.
   */
  public SimpleJavaFileObject$ff19274a(URI uri, JavaFileObject.Kind kind) {
      super(uri, kind);
  }
  /**
   * The boolean is turned into RT.T or RT.F because invoke takes objects, so the function sees a
   * Clojure Boolean.
   */
  public Reader openReader(boolean ignoreEncodingErrors) {
      try {
          Object f = RT.get(__clojureFnMap,"openReader");
          return (f != null)
                      ? (Reader) ((IFn)f).invoke(this, ignoreEncodingErrors?RT.T:RT.F)
                      : super.openReader(ignoreEncodingErrors);
      } catch(Throwable e) {
          throw rethrow(e);
      }
  }
  /**
   * getKind takes no try block because the superclass version declares no checked exception.
   */
  public JavaFileObject.Kind getKind() {
      Object f = RT.get(__clojureFnMap,"getKind");
      return (f != null)
                  ? (JavaFileObject.Kind) ((IFn)f).invoke(this)
                  : super.getKind();
  }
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
   * Without a mapped function this falls to the superclass, whose default stream opening throws;
   * the content has to come from the map.
   */
  public InputStream openInputStream() {
      try {
          Object f = RT.get(__clojureFnMap,"openInputStream");
          return (f != null)
                      ? (InputStream) ((IFn)f).invoke(this)
                      : super.openInputStream();
      } catch(Throwable e) {
          throw rethrow(e);
      }
  }
  /**
   * The function's result is unboxed through Boolean, so it must return a Boolean and not nil.
   */
  public boolean delete() {
      Object f = RT.get(__clojureFnMap,"delete");
      return (f != null)
                  ? ((Boolean) ((IFn)f).invoke(this)).booleanValue()
                  : super.delete();
  }
  public String getName() {
      Object f = RT.get(__clojureFnMap,"getName");
      return (f != null)
                  ? (String) ((IFn)f).invoke(this)
                  : super.getName();
  }
  public Writer openWriter() {
      try {
          Object f = RT.get(__clojureFnMap,"openWriter");
          return (f != null)
                      ? (Writer) ((IFn)f).invoke(this)
                      : super.openWriter();
      } catch(Throwable e) {
          throw rethrow(e);
      }
  }
  /**
   * The javac compiler reads source text through getCharContent, so this is the usual method to
   * map. ignoreEncodingErrors is passed as RT.T or RT.F.
   */
  public CharSequence getCharContent(boolean ignoreEncodingErrors) {
      try {
          Object f = RT.get(__clojureFnMap,"getCharContent");
          return (f != null)
                      ? (CharSequence) ((IFn)f).invoke(this, ignoreEncodingErrors?RT.T:RT.F)
                      : super.getCharContent(ignoreEncodingErrors);
      } catch(Throwable e) {
          throw rethrow(e);
      }
  }
  /**
   * Both the simple name and the Kind are forwarded unchanged. The result must be a Boolean.
   */
  public boolean isNameCompatible(String simpleName, JavaFileObject.Kind kind) {
      Object f = RT.get(__clojureFnMap,"isNameCompatible");
      return (f != null)
                  ? ((Boolean) ((IFn)f).invoke(this, simpleName, kind)).booleanValue()
                  : super.isNameCompatible(simpleName, kind);
  }
  public Modifier getAccessLevel() {
      Object f = RT.get(__clojureFnMap,"getAccessLevel");
      return (f != null)
                  ? (Modifier) ((IFn)f).invoke(this)
                  : super.getAccessLevel();
  }
  public URI toUri() {
      Object f = RT.get(__clojureFnMap,"toUri");
      return (f != null)
                  ? (URI) ((IFn)f).invoke(this)
                  : super.toUri();
  }
  public NestingKind getNestingKind() {
      Object f = RT.get(__clojureFnMap,"getNestingKind");
      return (f != null)
                  ? (NestingKind) ((IFn)f).invoke(this)
                  : super.getNestingKind();
  }
  public String toString() {
      Object f = RT.get(__clojureFnMap,"toString");
      return (f != null)
                  ? (String) ((IFn)f).invoke(this)
                  : super.toString();
  }
  /**
   * Coerced through Number, so a Long returned from Clojure is narrowed with intValue.
   */
  public int hashCode() {
      Object f = RT.get(__clojureFnMap,"hashCode");
      return (f != null)
                  ? ((Number) ((IFn)f).invoke(this)).intValue()
                  : super.hashCode();
  }
  public OutputStream openOutputStream() {
      try {
          Object f = RT.get(__clojureFnMap,"openOutputStream");
          return (f != null)
                      ? (OutputStream) ((IFn)f).invoke(this)
                      : super.openOutputStream();
      } catch(Throwable e) {
          throw rethrow(e);
      }
  }
  public boolean equals(Object obj) {
      Object f = RT.get(__clojureFnMap,"equals");
      return (f != null)
                  ? ((Boolean) ((IFn)f).invoke(this, obj)).booleanValue()
                  : super.equals(obj);
  }
  /**
   * longValue accepts any Number the function returns; for example, Integer 0 becomes 0L.
   */
  public long getLastModified() {
      Object f = RT.get(__clojureFnMap,"getLastModified");
      return (f != null)
                  ? ((Number) ((IFn)f).invoke(this)).longValue()
                  : super.getLastModified();
  }

  // Rethrows any throwable without wrapping it, bypassing checked-exception rules.
  private static <T extends Throwable> RuntimeException rethrow(final Throwable e) throws T {
      // Erasure makes the cast to T a no-op, so checked exceptions such as IOException leave the
      // method as themselves.
      throw (T) e;
  }
}
