/*
 * Supplies Spanish message text for the application module pool by overriding getContents with a
 * fixed table of key and text rows. Each row pairs a numeric string key with a message. Keys 30000
 * to 30020 hold texts about pool, cookie and session failures. Keys 30100 to 30123 hold labels for
 * pool and session counters, and keys 31024 to 31030 hold titles for groups of statistics. The _es
 * suffix on the class name follows the java.util.ResourceBundle naming convention for choosing a
 * bundle by locale. Nothing here changes after class initialization, and each call returns the
 * same static table.
 */
package oracle.jbo.common.ampool;

// ---------------------------------------------------------------------
// ---    Spanish version of the AMPoolMessageBundle class
// ---------------------------------------------------------------------
public class AMPoolMessageBundle_es extends oracle.jbo.common.ampool.AMPoolMessageBundle
{
  /**
   * Overrides the parent class's getContents so that any lookup the parent performs through this
   * method reads this Spanish table rather than whatever the parent itself supplies.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the static array itself, not a copy. The field is final, but its rows are ordinary
    // mutable arrays, so a caller that wrote into the result would change the text every later
    // lookup through this class sees. The field is assigned during class initialization, which
    // completes before any instance method can run, so it is never null here even though it is
    // declared below this method.
    return sMessageStrings;
  }

  /**
   * Each inner array is a two-element row, key first and text second, and every key appears once.
   * Markers such as {0} through {3} are positional placeholders in java.text.MessageFormat style,
   * so an edited text must keep each marker its message carries; for example, 30018 needs all
   * four. Accented letters are written as backslash-u escapes, which the Java compiler converts to
   * characters before parsing, so the source stays ASCII whatever the file encoding. Literals
   * joined with + are constant expressions that compile into one string, so the line breaks inside
   * a message cost nothing at run time.
   */
  private static final Object[][] sMessageStrings =
  {
    { "30000",
      "El pool de m\u00f3dulos de aplicaci\u00f3n {0} ya se ha " +
      "creado."
    },
    { "30001",
      "Cookie {0} no v\u00e1lida."
    },
    { "30002",
      "La firma del pool de cookies no es v\u00e1lida."
    },
    { "30003",
      "Fallo del pool de aplicaciones ({0}) al bloquear un " +
      "m\u00f3dulo de aplicaci\u00f3n debido a la " +
      "siguiente excepci\u00f3n:"
    },
    { "30004",
      "Se ha intentado liberar el bloqueo de un m\u00f3dulo de " +
      "aplicaci\u00f3n no bloqueado en el pool {0}"
    },
    { "30005",
      "Se ha especificado una operaci\u00f3n de pool para una " +
      "instancia del m\u00f3dulo de aplicaci\u00f3n no " +
      "creada por ese pool."
    },
    { "30006",
      "La cookie para la sesi\u00f3n {0} y la aplicaci\u00f3n {1} no es un " +
      "manejador v\u00e1lido para el pool de aplicaciones {2}. " +
      "No se puede utilizar para acceder a esta instancia del pool."
    },
    { "30009",
      "Un thread ha intentado definir como disponible un m\u00f3dulo " +
      "de aplicaci\u00f3n que puede estar en uso. La " +
      "disponibilidad de un m\u00f3dulo de aplicaci\u00f3n no " +
      "se puede cambiar desde fuera del pool si est\u00e1 " +
      "disponible."
    },
    { "30010",
      "La cookie para la sesi\u00f3n {0} y la aplicaci\u00f3n {1} no se puede " +
      "replicar con una instancia de cookie activa."
    },
    { "30011",
      "Se ha especificado un identificador de aplicaci\u00f3n " +
      "de cookie de sesi\u00f3n, un identificador de sesi\u00f3n " +
      "o una referencia de pool de aplicaci\u00f3n " +
      "({0}, {1}, {2}) nulo durante la construcci\u00f3n de " +
      "cookie. No se ha podido construir cookie."
    },
    { "30012",
      "Ya se ha registrado una cookie para la sesi\u00f3n {0} y " +
      "la aplicaci\u00f3n {1} con el pool de aplicaciones {2}. " +
      "Se debe eliminar la cookie primero."
    },
    { "30013",
      "El entorno de cookie para la sesi\u00f3n {0} y la aplicaci\u00f3n {1} no se pueden restablecer despu\u00e9s de que se " +
      "active la cookie."
    },
    { "30014",
      "La cookie para la sesi\u00f3n {0} y la aplicaci\u00f3n {1} no se pueden eliminar del pool de aplicaciones mientras tenga " +
      "un m\u00f3dulo de aplicaci\u00f3n bloqueado."
    },
    { "30015",
      "La cookie para la sesi\u00f3n {0} y la aplicaci\u00f3n {1} no se puede serializar mientras est\u00e9 en uso."
    },
    { "30016",
      "El thread de solicitud para la sesi\u00f3n {0} y la aplicaci\u00f3n " +
      "{1} ha sufrido un timeout al esperar un m\u00f3dulo de aplicaci\u00f3n disponible en el pool {2}."
    },
    { "30017",
      "La cookie para la sesi\u00f3n {0} y la aplicaci\u00f3n {1} no se pueden restablecer mientras est\u00e9 reservado un m\u00f3dulo de aplicaci\u00f3n."
    },
    { "30018",
      "La configuraci\u00f3n de cookie no coincide con la configuraci\u00f3n especificada. "+
      "Identificador de Aplicaci\u00f3n:  {0}, Identificador de Sesi\u00f3n:  {1}, " +
      "Configuraci\u00f3n de Cookie:  {2}, Configuraci\u00f3n Especificada:  {3}."
    },
    { "30019",
      "Se ha detectado un estado de cookie no disponible al " +
      "intentar utilizar cookie. Identificador de " +
      "Aplicaci\u00f3n:  {0}, Identificador de Sesi\u00f3n: {1}."
    },
    { "30020",
      "Se ha especificado un modo de liberaci\u00f3n de cookie de sesi\u00f3n no v\u00e1lido. "+
      "Identificador de Aplicaci\u00f3n:  {0}, Identificador de Sesi\u00f3n: {1}."
    },

    { "30100",                "N\u00famero de creaciones de m\u00f3dulos de aplicaci\u00f3n"             },
    { "30101",                "N\u00famero de eliminaciones de m\u00f3dulos de aplicaci\u00f3n"         },
    { "30102",                "N\u00famero de activaciones de estado transaccional"                    },
    { "30103",                "N\u00famero de desactivaciones de estado transaccional"                 },
    { "30104",                "N\u00famero de bloqueos de pool de aplicaciones"               },
    { "30105",                "N\u00famero de liberaciones de bloqueo de pool de aplicaciones"},
    { "30106",                "N\u00famero de m\u00f3dulos de aplicaci\u00f3n a los que se hace referencia reutilizados"                     },
    { "30107",                "N\u00famero de m\u00f3dulos de aplicaci\u00f3n a los que se hace referencia reciclados"                    },
    { "30108",                "N\u00famero de m\u00f3dulos de aplicaci\u00f3n a los que no se hace referencia reciclados"    },
    { "30109",                "N\u00famero total de m\u00f3dulos de aplicaci\u00f3n en el pool"               },
    { "30110",                "N\u00famero m\u00e1ximo de m\u00f3dulos de aplicaci\u00f3n en el pool"            },
    { "30111",                "N\u00famero medio de m\u00f3dulos de aplicaci\u00f3n en el pool"                 },
    { "30112",                "N\u00famero total de m\u00f3dulos de aplicaci\u00f3n disponibles en el pool"      },
    { "30113",                "N\u00famero medio de m\u00f3dulos de aplicaci\u00f3n disponibles en el pool"         },
    { "30114",                "N\u00famero medio de m\u00f3dulos de aplicaci\u00f3n no disponibles en el pool"     },
    { "30115",                "N\u00famero total de m\u00f3dulos de aplicaci\u00f3n a los que se hace referencia en el pool"               },
    { "30116",                "N\u00famero de instancias a las que se hace referencia no utilizadas durante >{0} min" },
    { "30117",                "N\u00famero de instancias a las que se hace referencia utilizadas durante los \u00faltimos {0} min"              },
    { "30118",                "N\u00famero de instancias no utilizadas durante >{0} min"         },
    { "30119",                "N\u00famero de instancias utilizadas durante los \u00faltimos {0} min"                  },
    { "30120",                "N\u00famero de sesiones registradas con el pool"                      },
    { "30121",                "N\u00famero medio de sesiones que hacen referencia al estado transaccional"                },
    { "30122",                "N\u00famero de sesiones inactivas durante > {0} min"                },
    { "30123",                "N\u00famero de sesiones activas durante los \u00faltimos {0} min"              },
    { "31024",                "Estad\u00edsticas de duraci\u00f3n del m\u00f3dulo de aplicaci\u00f3n" },
    { "31025",                "Estad\u00edsticas de gesti\u00f3n de estado"},
    { "31026",                "Estad\u00edsticas de uso del pool de aplicaciones"},
    { "31027",                "Estad\u00edsticas de m\u00f3dulo de aplicaci\u00f3n"},


    { "31028",                "Estad\u00edsticas de duraci\u00f3n del m\u00f3dulo de aplicaci\u00f3n"       },
    { "31029",                "Estad\u00edsticas de la sesi\u00f3n"                             },
    { "31030",                "Estad\u00edsticas de duraci\u00f3n de la sesi\u00f3n"                    },
    { "31031",   ""},
    { "31041",   ""},
    { "31042",   ""},
    { "31043",   ""},
    { "31044",   ""},
    { "31045",   ""},
    { "31046",   ""},
    { "31047",   ""},
    { "31048",   ""},
    { "31050",   ""},
  };
}
