package oracle.jbo.common.ampool;

/**
 * Simplified Chinese (zh_CN) texts for the same message codes as the other locale tables.
 * Placeholder indexes follow the caller's argument order, not word order. In 30016, {2} comes
 * first in the sentence but is still the third argument.
 */
public class AMPoolMessageBundle_zh_CN extends AMPoolMessageBundle {

  /**
   * Hands out the shared static table itself. Callers must not modify it, since every instance
   * returns the same array.
   */
  public java.lang.Object[][] getContents() {
    return sMessageStrings;
  }
  /**
   * One static table serves all instances. The PMD annotation affects static analysis only.
   */
  @SuppressWarnings("pmd:MissingStaticMethodInNonInstantiatableClass")
  private static final Object sMessageStrings[][] = 
   {
     { "30000", "已创建应用程序模块池 {0}。" },
     { "30001", "Cookie {0} 无效。" },
     { "30002", "Cookie 池的签名无效。" },
     { "30003", "因出现下列异常错误, 应用程序池 ({0}) 检出应用程序模块时失败:" },
     { "30004", "未检出的应用程序模块将被检入到池 {0}" },
     { "30005", "对一个应用程序模块实例指定了池操作, 但它不是由该池创建的。" },
     { "30006", "会话 {0} 和应用程序 {1} 的 cookie 不是应用程序池 {2} 的有效句柄。无法使用该 cookie 来访问此池的实例。" },
     { "30009", "线程试图设置的应用程序模块可能正在作为一个可用模块使用。当它作为可用模块后, 应用程序模块的可用性将无法在池的外部进行更改。" },
     { "30010", "会话 {0} 和应用程序 {1} 的 cookie 不能与活动的 cookie 实例重复。" }, 
     { "30011", "构造 cookie 时指定了空的会话 cookie 应用程序 id, 会话 id, 或应用程序池引用 ({0}, {1}, {2})。无法构造 cookie。" }, 
     { "30012", "会话 {0} 和应用程序 {1} 的 cookie 已在应用程序池 {2} 中进行注册。该 cookie 必须先行删除。" }, 
     { "30013", "在 cookie 为活动时, 无法重置会话 {0} 和应用程序 {1} 的 cookie 环境。" }, 
     { "30014", "当会话 {0} 和应用程序 {1} 的 cookie 具有检出的应用程序模块时, 无法将其从应用程序池中删除。" }, 
     { "30015", "会话 {0} 和应用程序 {1} 的 cookie 在正在使用情况下不能进行串行化。" }, 
     { "30016", "等待池 {2} 中的可用应用程序模块时, 会话 {0} 和应用程序 {1} 的请求线程超时。" }, 
     { "30017", "在保留 ApplicationModule 时, 无法重置会话 {0} 和应用程序 {1} 的 cookie。" },
     { "30018", "cookie 配置与指定的配置不匹配。applicationId:  {0}, sessionId:  {1}, cookieConfig:  {2}, specifiedConfig:  {3}。" },
     { "30019", "试图使用 cookie 时检测到不可用的 cookie 状态。applicationId:  {0}, sessionId: {1}。" },    
     { "30020", "指定的 SessionCookie 释放模式无效。  applicationId:  {0}, sessionId: {1}。" },   

     { "30100", "应用程序模块的创建数"},
     { "30101", "应用程序模块的删除数" },
     { "30102", "事务处理状态激活数" },
     { "30103", "事务处理状态钝化数" },
     { "30104", "应用程序池检出数" },
     { "30105", "应用程序池检入数" },
     { "30106", "再次使用的引用应用程序模块数" },
     { "30107", "循环使用的引用应用程序模块数" },
     { "30108", "循环使用的未引用应用程序模块数" },
     { "30109", "池中的应用程序模块的总数" },
     { "30110", "池中的应用程序模块的最大数量" },
     { "30111", "池中的应用程序模块的平均数量" },
     { "30112", "池中的可用应用程序模块的总数" },
     { "30113", "池中的可用应用程序模块的平均数量" },
     { "30114", "池中的不可用应用程序模块的平均数量" },
     { "30115", "池中的引用应用程序模块的总数" },
     { "30116", "未使用时间 >{0} 分钟的引用实例数" },
     { "30117", "前 {0} 分钟内使用的引用实例数" },
     { "30118", "未使用时间 >{0} 分钟的实例数" },
     { "30119", "前 {0} 分钟内使用的实例数" },
     { "30120", "已在该池中注册的会话数" },
     { "30121", "引用事务处理状态的平均会话数" },
     { "30122", "不活动时间 >{0} 分钟的会话数" },
     { "30123", "前 {0} 分钟内的活动会话数" },
     
     { "31024", "应用程序模块生存期统计信息"},
     { "31025", "状态管理统计信息"},
     { "31026", "应用程序池使用情况统计信息"},    
     { "31027", "应用程序模块统计信息"},    
     { "31028", "应用程序模块生存时间统计信息"},   
     { "31029", "会话统计信息"},
     { "31030", "会话生存时间统计信息"},  
     { "31031", ""},
     { "31041", ""},
     { "31042", ""},
     { "31043", ""},
     { "31044", ""},
     { "31045", ""},
     { "31046", ""},
     { "31047", ""},
     { "31048", ""},
     { "31050", ""}
  };
}
