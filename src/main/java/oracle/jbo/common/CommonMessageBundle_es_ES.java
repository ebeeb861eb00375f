/*
 * Maps five-digit message codes to Spanish text and hands that table to its parent bundle through
 * getContents. All the data sits in one static two-column table, and getContents simply returns
 * it, so the class keeps no state of its own and needs no call order. Most entries in the 02xxx
 * range describe configuration settings such as pooling, JDBC, diagnostics, passivation, media
 * players and JAAS. The 33xxx and 12xxx entries are error and status messages, and several of them
 * carry numbered placeholders.
 */
package oracle.jbo.common;

/**
 * Holds only data. It overrides getContents from CommonMessageBundle and adds no field besides the
 * message table, so whatever lookup or fallback behaviour applies comes from the parent class
 * rather than from here.
 */
public class CommonMessageBundle_es_ES extends CommonMessageBundle {
    @Override
    public Object[][] getContents() {
        // Returns the static table itself rather than a copy, so every call and every instance
        // share one array, and writing into a row would change the text that all later callers
        // see. The field is static and initialized when the class is loaded, before any instance
        // can exist, so the value returned here is always the filled table and never null.
        return sMessageStrings;
    }

    static private final Object[][] sMessageStrings = {
            {"02300", "Plataforma de Despliegue"},
            {"02301", "Modo de Conexi\u00f3n utilizado para Visigenic ORB (1|2|3|4)"},
            {"02302", "Nombre de la M\u00e1quina Host"},
            {"02303", "Puerto de Conexi\u00f3n"},
            {"02304", "Ruta de Acceso de la Aplicaci\u00f3n"},
            {"02403", "Nombre JNDI para consultar el directorio ra\u00edz del m\u00f3dulo de aplicaci\u00f3n"},
            {"02305", "\u00bfDesea utilizar la recopilaci\u00f3n persistente para ver el desbordamiento de filas?"},
            {"02306", "N\u00famero m\u00e1ximo de filas en un nodo de recopilaci\u00f3n persistente"},
            {"02307", "N\u00famero m\u00e1ximo de nodos activos (en memoria) en una recopilaci\u00f3n persistente"},
            {"02315", "" },
            {"02308", "Gestor de Recopilaci\u00f3n Persistente"},
            {"02309", "Clase de F\u00e1brica del Gestor de Cadenas"},
            {"02310", "Clase marshaller de objeto"},
            {"02311", "Nombre de tabla de transacci\u00f3n persistente"},
            {"02312", "Nombre de secuencia de transacci\u00f3n persistente"},
            {"02314", "Incremento de secuencia de transacci\u00f3n persistente"},
            {"02313", "Nombre de tabla de control de recopilaci\u00f3n persistente"},
            {"02320", "Nombre del paquete que desea cargar de forma din\u00e1mica (no existe ning\u00fan valor por defecto)"},
            {"02321", "Clase de f\u00e1brica de contexto de MetaObjectManager"},
            {"02322", "Nombre de clase de la f\u00e1brica de contexto inicial del servidor BC4J"},
            {"02323", "Contexto inicial XML de MetaObjectManager"},
            {"02324", "Carga lenta de componentes de m\u00f3dulo de aplicaci\u00f3n (verdadero|falso)"},
            {"02325", "Comportamiento de compatibilidad con 3.2.3 (verdadero|falso)"},
            {"02326", "Comportamiento de compatibilidad con 9.0.3 (verdadero|falso)"},
            {"02327", "MetaObjectManager deber\u00eda utilizar MDS para leer y analizar documentos de metaobjeto (verdadero|falso)"},
            {"02330", "Carga lenta de metaobjetos (verdadero|falso)"},
            // Espec\u00edficos de JDBC
            {"02331", "Implementaci\u00f3n de SQLBuilder"},
            {"02332", "Implementaci\u00f3n de TypeMap"},
            {"02333", "Nombre de la clase que implementa el controlador jdbc"},
            {"02335", "Cl\u00e1usula final de sentencia SQL para bloqueo (p. ej.: FOR UPDATE)"},
            {"02340", "Idioma de la sesi\u00f3n de BC4J por defecto: Parte de la configuraci\u00f3n regional"},
            {"02341", "Pa\u00eds de la sesi\u00f3n de BC4J por defecto: Parte de la configuraci\u00f3n regional"},
            {"02441", "Variante de configuraci\u00f3n regional de la sesi\u00f3n de BC4J por defecto: Parte de la configuraci\u00f3n regional"},
            {"02342", "Controlar Comportamiento de Recuperaci\u00f3n de Objetos de Vista (\" + PropertyConstants.ENV_FETCH_AS_NEEDED + \"|\" + PropertyConstants.ENV_FETCH_ALL + \")"},
             // Uso de manejadores de datos compartidos para metadatos
            {"02343", "Uso de manejadores de datos compartidos para metadatos comunes (verdadero|falso)"},
            {"02344", "Nombre del manejador de datos compartidos para metadatos comunes"},
             // Espec\u00edfico de la sustituci\u00f3n global
            {"02345","Lista de sustituci\u00f3n global"},
            {"02346", "Proyecto utilizado para sustituci\u00f3n global"},
             // L\u00edmite de cursores para la sesi\u00f3n
            {"02347", "N\u00famero m\u00e1ximo de cursores utilizados por la sesi\u00f3n" },
            // DB Failover
            {"02348", "Determina si el failover debe producirse al liberar el bloqueo del pool de m\u00f3dulos de aplicaci\u00f3n"},
            // JDBC Connections
            {"02349", "Tama\u00f1o m\u00e1ximo de un pool de conexiones JDBC" },
            {"02350", "Tama\u00f1o inicial de un pool de conexiones JDBC" },
            {"02351", "\u00bfSe mantienen consistentes las asociaciones del juego de filas de entidad?" },
            {"02352", "Implementaci\u00f3n del gestor de pool de conexiones que se debe utilizar" },
            {"02353", "Rastrear la actividad de JDBC con l\u00edneas marcadas con '\" + PropertyConstants.JDBC_MARKER + \"'" },
            {"02354", "Definir la longitud de columna de todas las columnas JDBC CHAR o VARCHAR2" },
            {"02419", "Indicar si se utiliza la conversi\u00f3n de bytes por defecto de jdbc o si se realiza dicha conversi\u00f3n en el marco." },

            {"02355","Declarar un directorio para crear archivos temporales."},
            {"02356", "Declara la cadena de conexi\u00f3n de JDBC que se debe utilizar para almacenar el estado AM, volcado en disco VO, etc."},
            // Registro
            {"02357", "Tipo de implementaci\u00f3n de diagn\u00f3stico que se debe utilizar" },
            {"02358", "Prefijo antepuesto a las l\u00edneas DebugDiagnostic"},
            {"02359", "Mostrar informaci\u00f3n de temporizaci\u00f3n entre llamadas de depuraci\u00f3n"},
            {"02360", "Mostrar el nombre de la funci\u00f3n en diagn\u00f3stico (costoso)"},
            {"02361", "Mostrar el nivel de rastreo actual del mensaje de diagn\u00f3stico (poco utilizado)"},
            {"02362", "Incrementar un contador y mostrarlo al principio de cada l\u00ednea de diagn\u00f3stico"},
            {"02363", "Mostrar s\u00f3lo mensajes de diagn\u00f3stico con un nivel de rastreo menor o igual que este umbral"},
            {"02364", "Cambiar el controlador JDBC subyacente a modo verbose"},
            // Bloqueo por defecto para m\u00f3dulos de aplicaci\u00f3n
            {"02400", "Modo de bloqueo por defecto para un m\u00f3dulo de aplicaci\u00f3n {pesimista|optimista}"},
            {"02334", "Cadena de consulta SQL de tiempo del sistema de base de datos"},
            {"02365", "Modo de liberaci\u00f3n para el pool de m\u00f3dulos de aplicaci\u00f3n (Sin estado|Con estado|Reservado)"},
            {"02366", "JNDI: Identidad del principal (p. ej., el usuario) para el esquema de autenticaci\u00f3n" },
            {"02367", "JNDI: Credenciales del principal para el esquema de autenticaci\u00f3n" },
            // Pool de m\u00f3dulos de aplicaci\u00f3n
            {"02368", "Tama\u00f1o umbral del pool de m\u00f3dulos de aplicaci\u00f3n a partir del que se deben reciclar los m\u00f3dulos de aplicaci\u00f3n a los que se hace referencia" },
            {"02369", "Tiempo tras el cual vence la transacci\u00f3n bean de la sesi\u00f3n de m\u00f3dulo de aplicaci\u00f3n" },
            {"02404", "Libere y vuelva a conseguir la conexi\u00f3n jdbc al finalizar la transacci\u00f3n bean de la sesi\u00f3n de m\u00f3dulo de aplicaci\u00f3n" },
            {"02405", "Utilice oracle.jbo.server.NullDbtransactionImpl compatible con 9.0.2 cuando no est\u00e9 conectado a la base de datos" },

            {"02406", "Guarde instant\u00e1neas durante la duraci\u00f3n de la transacci\u00f3n"},
            {"02407", "Destino para instant\u00e1neas de deshacer {transitorio|persistente}"},
            {"02408", "Tama\u00f1o m\u00e1ximo de la pila de desactivaci\u00f3n (valor por defecto: 10)"},
            {"02410", "Utilice la desactivaci\u00f3n para restaurar el estado de transacci\u00f3n si se produce una excepci\u00f3n despu\u00e9s del env\u00edo (valor por defecto: falso)"},
            {"02411", "Interno: Modo que se debe utilizar para manejar el estado de la base de datos al desconectar"},
            {"02412", "Tiempo de actividad de ApplicationPool para instancias de ApplicationModule." },
            {"02413", "Tiempo de actividad de ConnectionPool para instancias de Connection." },
            {"02409", "Failover de conexi\u00f3n de JDBC transparente de BC4J" },

            {"02370", "Nombre de la clase de sesi\u00f3n de capa media que implementa la interfaz oracle.jbo.Session"},
            {"02371", "Clase DatabaseTransactionFactory que se debe utilizar para crear DatabaseTransaction" },
            {"02372", "Tiempo que debe esperar una solicitud para que una conexi\u00f3n JDBC se libere en el pool de conexiones" },
            {"02373", "Tipo de almacenamiento, base de datos o archivo que se debe utilizar para la desactivaci\u00f3n del m\u00f3dulo de aplicaci\u00f3n" },
            {"02414", "Suprimir bits de tiempo al presentar la fecha como cadena si los bits de tiempo son cero para un valor de fecha" },
            {"02415", "Al enlazar oracle.jbo.domain.Date, utilice oracle.sql.DATE" },
            {"02416", "Nombre del listener de gestor de objetos de definici\u00f3n"},
            {"02374", "Nombre del esquema en el que est\u00e1n desplegadas las bibliotecas de tiempo de ejecuci\u00f3n de BC4J"},
            {"02375", "No se ha encontrado la conexi\u00f3n {0} en XSQLConfig.xml"},
            {"02376", "No se ha encontrado el objeto de vista {0}"},
            {"02377", "Debe proporcionar el atributo {0}"},
            {"02378", "Debe proporcionar el atributo {0} o {1}"},
            {"02379", "Duraci\u00f3n m\u00e1xima de cookie del explorador para las sesiones de m\u00f3dulos de aplicaciones del pool" },
            {"02380", "Clase de implementaci\u00f3n de ApplicationPool personalizada" },
            {"02381", "Tipo de transacci\u00f3n de contenedor EJB" },
            {"02382", "Determina si el pool de aplicaciones debe liberar la conexi\u00f3n del m\u00f3dulo de aplicaci\u00f3n al liberar el bloqueo" },
            {"02383", "\u00bfSe mantienen consistentes los enlaces de vista por defecto?" },

            { "02385", "Determina el modo de validaci\u00f3n para el analizador XML" },
            { "02386", "Determina si se debe restablecer el estado del m\u00f3dulo de aplicaci\u00f3n no transaccional al liberar un bloqueo no gestionado" },

            { "02387", "Especifica una implementaci\u00f3n de estrategia de conexi\u00f3n personalizada" },
            { "02388", "Especifica una implementaci\u00f3n de f\u00e1brica de cookie de sesi\u00f3n personalizada" },

            {"02389", "N\u00famero m\u00e1ximo de instancias del m\u00f3dulo de aplicaci\u00f3n en un pool" },
            {"02390", "N\u00famero inicial de instancias del m\u00f3dulo de aplicaci\u00f3n en un pool" },
            {"02391", "Tiempo (ms) que el monitor del pool de aplicaciones debe suspenderse entre comprobaciones de pools" },
            {"02392", "N\u00famero m\u00ednimo de m\u00f3dulos de aplicaci\u00f3n disponibles a los que debe hacer referencia un pool de aplicaciones" },
            {"02393", "N\u00famero m\u00e1ximo de m\u00f3dulos de aplicaci\u00f3n disponibles a los que debe hacer referencia un pool de aplicaciones" },
            {"02394", "Cantidad m\u00e1xima de tiempo (ms) que un m\u00f3dulo de aplicaci\u00f3n puede permanecer inactivo antes de eliminarse del pool" },

			{"02436", "Activar el pool de m\u00f3dulos de aplicaci\u00f3n" },
			{"02437", "El uso del m\u00f3dulo de aplicaci\u00f3n es exclusivo" },

            {"02395", "Tiempo (ms) que el monitor del pool de conexiones debe suspenderse entre comprobaciones de pools" },
            {"02396", "N\u00famero m\u00ednimo de conexiones disponibles a las que debe hacer referencia un pool de aplicaciones" },
            {"02397", "N\u00famero m\u00e1ximo de conexiones disponibles a las que debe hacer referencia un pool de aplicaciones" },
            {"02398", "Cantidad m\u00e1xima de tiempo (ms) que una conexi\u00f3n puede permanecer inactiva antes de eliminarse del pool" },

            { "02399", "ViewCritieraAdapter ClassName" },

            { "02401", "Realizar seguimiento de inserciones durante la desactivaci\u00f3n/activaci\u00f3n." },
            // Espec\u00edficos de interMedia
            { "02420", "Restringir uso de memoria de interMedia" },
            { "02421", "Directorio temporal de interMedia" },
            // Pool de m\u00f3dulos de aplicaci\u00f3n en el lado de servidor
            { "02402", "Declara que un pool de aplicaciones puede soportar varios usuarios de JDBC" },

            // Espec\u00edficos de los atributos de reproductores de v\u00eddeo
            { "02423", "Especifica un identificador de clase personalizado de Windows Media Player" },
            { "02424", "Especifica un identificador de clase personalizado de Quicktime Player" },
            { "02425", "Especifica un identificador de clase personalizado de Realmedia Player" },
            { "02426", "Especifica una base de c\u00f3digo personalizada de Windows Media Player" },
            { "02427", "Especifica una base de c\u00f3digo personalizada de Quicktime Player" },
            { "02428", "Especifica una base de c\u00f3digo personalizada de Realmedia Player" },
            { "02429", "Especifica una p\u00e1gina de descarga de plugins embebidos personalizada de Windows Media Player" },
            { "02430", "Especifica una p\u00e1gina de descarga de plugins embebidos personalizada de Quicktime Player" },
            { "02431", "Especifica una p\u00e1gina de descarga de plugins embebidos personalizada de Realmedia Player" },
            // Ruta de acceso personalizada de recuperaci\u00f3n de interMedia servlet
            { "02450", "Especifica una ruta de acceso de recuperaci\u00f3n personalizada para el componente de entrega de medios de interMedia" },

            // JAAS Authentication
            { "02432", "Autenticaci\u00f3n JAAS (Ninguno|Prueba|Obligatorio|Autorizaci\u00f3n). El valor por defecto es Ninguno o sin autenticaci\u00f3n " },
            { "02433", "LoginModule, el valor por defecto es JAZNUserManager" },
            // JAZN Authorization
            { "02434", "Comprobaci\u00f3n de autorizaci\u00f3n de seguridad" },
            { "02438", "Archivo de configuraci\u00f3n de JAAS. Especifique el nombre del archivo de configuraci\u00f3n con la ruta de acceso completa" },
            // JAZN Authorization
            { "02435", "Nombre principal de usuario autenticado" },
            // EJB Locator - usado s\u00f3lo en modo de colocaci\u00f3n
            { "02439", "Simular operaci\u00f3n remota en modo de colocaci\u00f3n" },
            { "02440", "Comprobar el uso incorrecto de la definici\u00f3n de fila base abstracta" },
            { "02442", "Controla si la cla\u00fasula where de VO de la asociaci\u00f3n/enlace de vista se ha definido temprano" },

            { "02443", "Al crear un valor raw a partir de una cadena, utilice la matriz de bytes de la cadena en vez de utilizarla como volcado hexadecimal" },
            { "02418", "Utilizar el pool de m\u00f3dulos de aplicaci\u00f3n en el servidor" },

            { "02451", "Contexto de JAAS" },
            { "02460", "S\u00f3lo para uso interno: Directorio ra\u00edz de Oracle BC4J" },
            { "02461", "S\u00f3lo para uso interno: Nombre de instancia de OC4J" },
            { "02462", "Escribir el valor de cookie de sesi\u00f3n en el explorador del cliente" },

            // XSQL Servlet para BC4J
            {"33000", "No se ha encontrado el archivo de configuraci\u00f3n {0}"},
            {"33001", "No se ha encontrado el archivo de configuraci\u00f3n {0} en classpath"},
            {"33003", "El nombre de conexi\u00f3n {0} no est\u00e1 definido"},
            {"33004", "Error al analizar el archivo de configuraci\u00f3n"},
            {"33005", "No se ha encontrado la configuraci\u00f3n {0}"},
            {"33006", "El origen de datos {0} no est\u00e1 soportado"},
            {"33007", "No se ha podido consultar el origen de datos {0}"},
            {"33020", "Error al obtener la hora actual. SQL: {0}"},
            {"33021", "Fallo al autenticar el usuario {0}"},
            {"33022", "El thread {0} ha sufrido un timeout al esperar la adquisici\u00f3n de un bloqueo."},
            {"33023", "El thread {0} ha intentado liberar un bloqueo de cookie de sesi\u00f3n que no hab\u00eda adquirido."},
            {"33024", "" },

            {"12300", "No se ha podido definir la propiedad del sistema {0} en {1}"},
            {"12301", "Volver a abrir el flujo de blob en getInputStream() si se alcanza el fin del flujo (verdadero|falso)"},


        };
}
