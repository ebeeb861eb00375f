package oracle.jbo.common;

/**
 * Brazilian Portuguese message strings for the common BC4J properties and errors.
 */
public class CommonMessageBundle_pt_BR extends oracle.jbo.common.CommonMessageBundle {
    private static final Object[][] sMessageStrings =
    {
        //{<id>, <message>}

        {"02300", "Plataforma de Disponibilização"},
    {"02301", "Modo de Conexão usado para Visigenic ORB (1|2|3|4)"},
    {"02302", "Nome da máquina host"},
    {"02303", "Porta de Conexão"},
    {"02304", "Caminho da Aplicação"},
    {"02403", "Nome da jndi para pesquisar home do módulo de aplicação"},
    {"02305", "Usar o conjunto persistente para spill-over de linhas da view?"},
    {"02306", "Número máximo de linhas em um nó de conjunto persistente"},
    {"02307", "Número máximo de nós ativos (na memória) em um conjunto persistente"},
    {"02315", ""},

    //The following are Application Module (AM) properties

    {"02308", "Gerenciador de conjuntos persistentes"},
    {"02309", "Classe de Factory do Gerenciador de String"},
    {"02310", "Classe marshaller de objeto"},
    {"02311", "Nome da tabela da transação persistente"},
    {"02312", "Nome da seqüência da transação persistente"},
    {"02314", "Incremento da seqüência da transação persistente"},
    {"02313", "Nome da tabela de controle do conjunto persistente"},
    {"02320", "Nome do pacote a ser carregado dinamicamente (sem default)"},
    {"02321", "Classe de factory do contexto de MetaObjectManager"},
    {"02322", "Nome da classe de factory do contexto inicial do servidor do BC4J "},
    {"02323", "Contexto inicial XML do MetaObjectManager"},
    {"02324", "Carregamento lento de componentes do Módulo da Aplicação (verdadeiro|falso)"},
    {"02325", "Comportamento da compatibilidade com 3.2.3 (verdadeiro|falso)"},
    {"02326", "Comportamento da compatibilidade com 9.0.3 (verdadeiro|falso)"},
    {"02327", "O MetaObjectManager deve usar MDS para ler e fazer parse de documentos de metaobjetos (verdadeiro|falso)"},

    // Lazy metaobject loading
    {"02330", "Carregamento lento de metaobjetos (verdadeiro|falso)"},

    //Database transaction properties
    {"02331", "Implementação do SQLBuilder "},
    {"02332", "Implementação do TypeMap "},
    {"02333", "Nome da classe que está implementando o Driver jdbc"},
    {"02335", "Cláusula final da Instrução SQL para bloquear (por exemplo: FOR UPDATE)"},
    {"02340", "O idioma default para sessão do BC4J - componente do Local"},
    {"02341", "O país default para sessão do BC4J - componente do Local"},
    {"02441", "A variante de local default para sessão BC4J - componente do Local"},

    // this is to control the behavior of View Object extraction
    {"02342", "Controlar o comportamento de extração dos Objetos de View (\" + PropertyConstants.ENV_FETCH_AS_NEEDED + \"|\" + PropertyConstants.ENV_FETCH_ALL + \")"},

    // New properties for shared data handle support.

    {"02343", "Usar handles de dados compartilhados para metadados comuns (verdadeiro|falso)"},
    {"02344", "Nome do handle de dados compartilhados para metadados comuns"},

    // New Property for Logical Global Substitution

    {"02345", "Lista de substituição global"},

    // New Property for Project To Use In Global Substitution

    {"02346", "Projeto para usar na substituição global"},

    // Set a max number of cursors that can be used on a session's connection
    {"02347", "Número máximo de cursores que serão usados por sessão"},

    //Whether failover should occur on release to the application module pool
    {"02348", "Determina se o failover deve ocorrer durante a disponibilização para o pool do módulo de aplicação"},

    //Max connections in a JDBC Connection pool
    {"02349", "Tamanho máximo de um pool de conexões JDBC "},

    //Initial connections in a JDBC Connection pool
    {"02350", "Tamanho inicial de um pool de conexões JDBC "},

    //Keep Entity Rowset Associations Consistent
    {"02351", "As associações do conjunto de linhas da Entidade se mantêm consistentes?"},


    //Connection Pool Manager Implementation Requested
    {"02352", "Que implementação de um gerenciador do pool de conexões usar"},

    // Trace all JDBC activity
    {"02353", "Rastrear todas as atividades JDBC com linhas indicadas por '\" + PropertyConstants.JDBC_MARKER + \"'"},
    // New property for rowset column size.
    {"02354", "Definir o tamanho da coluna para todas as colunas JDBC CHAR ou VARCHAR2 "},
    // Whether to use the jdbc default byte conversion or convert in the framework
    {"02419", "Indicar se deseja usar conversão de bytes default jdbc ou executar essa conversão no quadro."},

    // New property to declare a temporary directory
    {"02355", "Declarar um diretório no qual criar arquivos temporários."},

    // jdbc connect string used to store AM state, VO spill to disk, etc.
    {"02356", "Declara a string jdbc-connect para armazenar o estado do AM (Application Module), spill para disco VO (View Object), etc."},

    // Diagnostics properties
    {"02357", "O tipo de implementação de diagnóstico a ser usado"},
    {"02358", "Prefixo pré-acrescentado às linhas DebugDiagnostic "},
    {"02359", "Mostrar as informações de sincronia entre as chamadas de depuração"},
    {"02360", "Mostrar o nome da função em diagnóstico (caro)"},
    {"02361", "Mostrar o nível de rastreamento real da mensagem de diagnóstico (raramente usado)"},
    {"02362", "Incrementar um contador e exibi-lo no começo de cada linha de diagnóstico"},
    {"02363", "Mostrar somente as mensagens de diagnóstico com um nível de rastreamento menor ou igual a esse limite"},
    {"02364", "Alternar o driver JDBC subjacente para o modo verboso"},

    // Default lock mode for an application module
    {"02400", "Modo de bloqueio default para um módulo de aplicação {pessimista|otimista}"},

    // Database system time query
    {"02334", "String de consulta SQL de tempo do sistema do banco de dados"},

    // Release mode for the Application Module pool
    {"02365", "Modo de liberação para pool do Módulo de Aplicação (Stateless|Stateful|Reservado)"},

    // JNDI Properties for authentication
    {"02366", "JNDI: Identidade do principal (por exemplo, usuário) para o esquema de autenticação"},
    {"02367", "JNDI: Credenciais do principal para o esquema de autenticação"},

    // Pooled Application Module high watermark
    {"02368", "Tamanho do pool do módulo de aplicação limite no qual os módulos de aplicação referenciada devem ser reciclados"},

    // Application Module Session Bean transaction timeout
    {"02369", "Tempo após a expiração da transação de bean da sessão do módulo de aplicação"},
    // Whether to release and reacquire the jdbc connection after a session bean transaction
    {"02404", "Liberar e readquirir conexão jdbc após conclusão de transação de bean da sessão appmdule"},
    // Use the 9.0.2 compatible NullDbtransactionImpl when not connected
    {"02405", "Use oracle.jbo.server.NullDbtransactionImpl compatível com 9.0.2 quando não conectado ao banco de dados"},
    // Save snapshots for the duration of the transaction
    {"02406", "Salva snapshots para a duração da transação"},
    // Target for undo snapshots: transient or persistent
    {"02407", "Alvo para snapshots de undo {transitório|persistente}"},
    {"02408", "Tamanho máximo da pilha de apassivação (default 10)"},
    {"02410", "Use a apassivação para restaurar o estado da transação se ocorrer uma exceção após o lançamento (default falso)"},
    {"02411", "Interno: O modo que deve ser usado para tratar do estado do banco de dados na desconexão"},
    {"02412", "Tempo de vida útil de ApplicationPool para instâncias de ApplicationModule."},
    {"02413", "Tempo de vida útil de ConnectionPool para instâncias de Connection."},
    {"02409", "Failover de conexão JDBC do BC4J transparente"},

    // DatabaseTransaction Factory, used to create implementation instance of the DatabaseTransaction
    {"02370", "Nome da classe de Sessão na camada intermediária que está implementando a interface do oracle.jbo.Session "},
    {"02371", "Classe DatabaseTransactionFactory a ser usada para criar o DatabaseTransaction"},
    {"02372", "Tempo que uma solicitação deve aguardar a liberação da conexão JDBC para o pool de conexões"},

    // passivation store related
    {"02373", "O tipo de armazenamento, banco de dados ou arquivo que deve ser usado para apassivação do módulo de aplicação"},

    {"02414", "Suprimir bits de tempo na conversão de Data como String quando os bits de tempo forem zero para um valor de data"},
    {"02415", "Ao efetuar bind de oracle.jbo.domain.Date, use oracle.sql.DATE"},

    // Name of DefObjMgr (global definition object manager) listener class
    {"02416", "Nome do listener do gerenciador de objeto de definição"},

    // IAS Properties
    {"02374", "Nome do esquema em que as bibliotecas de runtime do BC4J são disponibilizadas"},

    // Internal jbo messages
    // If update messages, please make sure update/add to all of the locales
    {"02375", "Conexão {0} não encontrada no XSQLConfig.xml"},
    {"02376", "Objeto de View {0} não encontrado"},
    {"02377", "Você deve fornecer o atributo {0} "},
    {"02378", "Você deve fornecer o atributo {0} ou {1}"},

    //Max age of a browser cookie for a pooled ApplicatioinModule session.
    {"02379", "Tempo máximo do cookie do browser para as sessões do módulo de aplicação em pool"},
    // Custom implementation class for ApplicationPool
    {"02380", "Classe de implementação do ApplicationPool personalizada"},
    {"02381", "Tipo de transação do container EJB "},
    // Request that pool release connection state on release
    {"02382", "Determina se o pool de aplicações deve liberar a conexão do módulo de aplicação na disponibilização"},
    //Keep View link rowset assocations consistent
    {"02383", "Os links de view permanecem consistentes por default?"},
    //Validation Mode for XML Parser Factory Instantiation
    {"02385", "Determina o modo de validação para o parser XML"},
    // Reset non-transactional state on unmanaged release
    {"02386", "Determina se o estado do módulo de aplicação não-transacional deve ser redefinido em uma disponibilização não gerenciada"},
    // the custom strategy for connection retrieval
    {"02387", "Especifica uma implementação da estratégia de conexão personalizada"},
    // customizable session cookie factory
    {"02388", "Especifica uma implementação de factory do cookie da sessão personalizada"},
    // The maximum number of application module instances
    {"02389", "Número máximo de instâncias do módulo de aplicação em um pool"},
    // The initial number of application module instances
    {"02390", "Número inicial de instâncias do módulo de aplicação em um pool"},
    // The amount of time the application pool monitor thread sleeps in between pool evaluations
    {"02391", "O período (ms) que o monitor do pool de aplicações deve ficar em espera entre verificações de pool"},
    // The minimum number of application module instances that should be avaialable in the pool
    {"02392", "O número mínimo de módulos de aplicação disponíveis que devem ser referenciados por um pool de aplicações"},
    // The maximum number of application module instances that should be available in the application pool
    {"02393", "O número máximo de módulos de aplicação disponíveis que deve referenciado por um pool de aplicações"},
    // The maximum amount of time (ms) an application module can be idle before it is removed from the application pool
    {"02394", "O período máximo de tempo (ms) que um módulo de aplicação pode permanecer inativo antes de ser removido do pool"},
    {"02436", "Ativar pool de ApplicationModule "},
    {"02437", "O uso de ApplicationModule é exclusivo"},
    // The amount of time the connection pool monitor thread sleeps in between pool evaluations
    {"02395", "O período (ms) que o monitor do pool de conexões deve ficar em espera entre verificações de pool"},
    // The minimum number of connections that should be avaialable in the pool
    {"02396", "O número mínimo de conexões disponíveis que deve ser referenciado por um pool de conexões"},
    // The maximum number of connections that should be available in the connection pool
    {"02397", "O número máximo de conexões disponíveis que deve ser referenciado por um pool de conexões"},
    // The maximum amount of time (ms) a connection can be idle before it is removed from the pool
    {"02398", "O período máximo (ms) que uma conexão pode permanecer inativa antes de ser removida do pool"},
    // View criteria adapter class name
    {"02399", "ViewCritieraAdapter ClassName"},
    // Insert Controls during Passivation/Activation.
    {"02401", "Inserção de Controle durante Apassivação/Ativação."},
    {"02420", "Restringir utilização da memória do interMedia"},
    {"02421", "diretório temporário do interMedia"},

    // Declares that an application pool can support multiple JDBC users
    {"02402", "Declara que um pool de aplicações pode suportar vários usuários do JDBC"},
    // AHT Properties
    {"02423", "Especifica um CLASS ID personalizado do Windows Media Player"},
    {"02424", "Especifica um CLASS ID personalizado do Quicktime Player"},
    {"02425", "Especifica um CLASS ID personalizado do Realmedia Player"},
    {"02426", "Especifica uma CODE BASE personalizada do Windows Media Player"},
    {"02427", "Especifica uma CODE BASE personalizada do Quicktime Player"},
    {"02428", "Especifica uma CODE BASE personalizada do Realmedia Player"},
    {"02429", "Especifica uma página de download personalizada de plugins incorporados do Windows Media Player"},
    {"02430", "Especifica uma página de download personalizada de plugins incorporados do Quicktime Player"},
    {"02431", "Especifica uma página de download personalizada de plugins incorporados do Realmedia Player"},
    {"02450", "Especifica um caminho de recuperação personalizado para o componente de entrega de mídia do interMedia"},

    //  Security Properties
    {"02432", "Autenticação JAAS (Nenhum|Teste|Obrigatório|Autenticação). O default é Nenhum ou sem autenticação "},
    {"02433", "LoginModule, o default é JAZNUserManager"},
    {"02434", "Verificação de autorização de segurança"},

    {"02438", "Arquivo de configuração JAAS. Especifique o nome do arquivo de configuração com o caminho completo"},
    {"02435", "Nome principal do usuário autenticado"},

    {"02439", "Simular operação remota em modo colocado"},
    {"02440", "Verificar uso incorreto de definição de linha de base abstrata"},
    {"02442", "Controla se a cláusula where do VO assoc/viewlink foi definida anteriormente"},
    {"02443", "Ao construir um Valor Bruto de uma String, use o array de byte da String em vez de usá-lo como dump hexadecimal"},
    {"02418", "Usar pool de módulos de aplicação no servidor"},

    {"02451", "Contexto de JAAS"},
    {"02460", "somente para uso interno - oracle home do BC4J"},
    {"02461", "somente para uso interno - nome da instância do OC4J"},
    {"02462", "Gravar o valor do SessionCookie no browser do cliente"},

    
    
    {"33000", "Não é possível encontrar o arquivo de configuração {0}"},
    {"33001", "Não é possível encontrar o arquivo de configuração {0} no classpath"},
    {"33003", "Nome da conexão {0} não definido"},
    {"33004", "Erro ao efetuar parse do arquivo de configuração"},
    {"33005", "Configuração {0} não encontrada"},
    {"33006", "Origem de dados {0} não suportada"},
    {"33007", "Não é possível pesquisar a origem de dados {0}"},
    {"33020", "Erro ao obter o tempo atual. SQL: {0}"},
    {"33021", "Falha ao autenticar o usuário {0}"},
    {"33022", "O thread {0} sofreu timeout enquanto esperava para adquirir um bloqueio."},
    {"33023", "O thread {0} tentou liberar um bloqueio do cookie da sessão que ele não adquiriu."},
    {"33024", ""},
    
  {"12300", "Não é possível definir a propriedade do sistema {0} como {1}"},
  {"12301", "Reabrir o fluxo blob em getInputStream() ao atingir o fim do fluxo (verdadeiro|falso)"},


  };

    /**
     * The array is private, so this override is the only way the rows above are read. Removing it
     * or returning a different array leaves this locale without these texts. The method takes no
     * arguments and does no work beyond handing back the table, so it is cheap to call repeatedly
     * and gives the same result every time.
     */
    @Override
    public Object[][] getContents() {
        // The shared static array itself is returned, not a copy, so every instance of this class
        // and every caller sees the same rows. Writing into the returned array, or into one of its
        // two-element rows, changes the text that all later lookups in this locale get for as long
        // as the class stays loaded. Callers should treat the result as read-only and copy it
        // before changing anything.
        return sMessageStrings;
    }
}
