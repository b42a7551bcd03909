import sys
def gen(cls, layout, root, fields, out, doc=None):
    # fields: list of (javaType FQN, fieldName, id)
    imps={"android.view.View","androidx.annotation.NonNull","androidx.viewbinding.ViewBinding","androidx.viewbinding.ViewBindings","com.velnolor.app.R",root}
    for t,n,i in fields: imps.add(t)
    short=lambda t:t.split(".")[-1]
    imps=sorted(x for x in imps if "." in x and x!="android.view.View" or x=="android.view.View")
    o=["package app.databinding;",""]+["import %s;"%i for i in imps]+["","/** View binding for layout %s. */"%layout,"public final class %s implements ViewBinding {"%cls,"  @NonNull","  public final %s rootView;"%short(root),""]
    for t,n,i in fields: o+=["  @NonNull","  public final %s %s;"%(short(t),n),""]
    o.append("  private %s(@NonNull %s rootView, %s) {"%(cls,short(root),", ".join("@NonNull %s %s"%(short(t),n) for t,n,i in fields)))
    o.append("    this.rootView = rootView;")
    for t,n,i in fields: o.append("    this.%s = %s;"%(n,n))
    o+=["  }","","  @Override","  @NonNull","  public %s getRoot() {"%short(root),"    return rootView;","  }","","  @NonNull","  public static %s bind(@NonNull View rootView) {"%cls,"    int id;","    missingId: {"]
    for t,n,i in fields: o+=["      id = R.id.%s;"%i,"      %s %s = ViewBindings.findChildViewById(rootView, id);"%(short(t),n),"      if (%s == null) {"%n,"        break missingId;","      }",""]
    o.append("      return new %s((%s) rootView, %s);"%(cls,short(root),", ".join(n for t,n,i in fields)))
    o+=["    }","    String missingId = rootView.getResources().getResourceName(id);","    throw new NullPointerException(\"Missing required view with ID: \".concat(missingId));","  }","}",""]
    open(out,"w").write("\n".join(o))
